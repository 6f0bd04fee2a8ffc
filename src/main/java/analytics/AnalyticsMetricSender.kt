/*
 * Implements PaymentFlowApi by turning each payment-flow callback into one analytics metric sent
 * through the injected MerchantAnalyticManager. Every override makes exactly one sendMetric call
 * with a fixed action constant, drawn from the auth, merchant, payment-method, payment, SBP,
 * status and web-view action types. Callbacks that carry a String pass it as the named description
 * argument, and the two error callbacks forward HTTP code, error code and description
 * positionally. The class keeps no state of its own, so callbacks may arrive in any order and each
 * call is independent of the others.
 */
package analytics

import app.payment.api.PaymentFlowApi
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager
import modern.payments.ecomAndroid.api.analytic.action.AuthViewAction
import modern.payments.ecomAndroid.api.analytic.action.MerchantViewAction
import modern.payments.ecomAndroid.api.analytic.action.PaymentMethodViewAction
import modern.payments.ecomAndroid.api.analytic.action.PaymentViewAction
import modern.payments.ecomAndroid.api.analytic.action.SbpViewAction
import modern.payments.ecomAndroid.api.analytic.action.StatusViewAction
import modern.payments.ecomAndroid.api.analytic.action.WebViewAction

/**
 * Implementation of PaymentFlowApi that sends analytics metrics for each method call
 */
class AnalyticsMetricSender(
    private val analyticManager: MerchantAnalyticManager
) : PaymentFlowApi {

    /**
     * The action sent is hard-wired per method, so changing which event a callback reports means
     * changing only the constant on its single line.
     */
    override suspend fun fetchPaymentStatus() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_SBP_READY)
    }

    override suspend fun cancelPayment() {
        analyticManager.sendMetric(AuthViewAction.INITIALIZATION_CURTAIN_SWIPE)
    }

    override suspend fun confirmPayment() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_FAIL_REDIRECT_TO_BANK_APP)
    }

    override suspend fun refreshSession() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_BINDING)
    }

    /**
     * The result string is forwarded unchanged as the named description argument, so any other
     * optional sendMetric parameters keep their defaults; for example handleResult("ok") records
     * MerchantViewAction.SPAY_RESULT with description "ok".
     */
    override suspend fun handleResult(result: String) {
        analyticManager.sendMetric(MerchantViewAction.SPAY_RESULT, description = result)
    }

    override suspend fun retryPayment() {
        analyticManager.sendMetric(WebViewAction.LIFECYCLE_3DS_VIEW_APPEARED)
    }

    override suspend fun getPaymentState() {
        analyticManager.sendMetric(PaymentMethodViewAction.LIFECYCLE_PAYMENT_METHOD_VIEW_APPEARED)
    }

    override suspend fun startThreeDs() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_GOOD_REDIRECT_TO_BANK_WEB_APP)
    }

    override suspend fun checkThreeDsStatus() {
        analyticManager.sendMetric(WebViewAction.LIFECYCLE_3DS_VIEW_READY)
    }

    /**
     * Same named-description forwarding as handleResult, with AuthViewAction.INITIALIZATION as the
     * action; an empty result string is passed through as is.
     */
    override suspend fun handleThreeDsResult(result: String) {
        analyticManager.sendMetric(AuthViewAction.INITIALIZATION, description = result)
    }

    override suspend fun dismissScreen() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_DELETE_BINDING)
    }

    override suspend fun showLoader() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_SBP)
    }

    override suspend fun openPaymentScreen() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_SPAY)
    }

    override suspend fun closePaymentScreen() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_CLOSE)
    }

    /**
     * Arguments go positionally, so their order must match sendMetric's parameters after the
     * action: HTTP code, then error code, then description. For example reportError(500, "E1",
     * "fail") sends DEACTIVATE_BINDING with 500, "E1" and "fail".
     */
    override suspend fun reportError(httpCode: Int, errorCode: String, description: String) {
        analyticManager.sendMetric(PaymentMethodViewAction.DEACTIVATE_BINDING, httpCode, errorCode, description)
    }

    override suspend fun showProgress() {
        analyticManager.sendMetric(PaymentViewAction.TOUCH_PAY)
    }

    override suspend fun hideProgress() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_SBP_IN_PROGRESS_END)
    }

    override suspend fun onPaymentSuccess() {
        analyticManager.sendMetric(AuthViewAction.LIFECYCLE_LOADING_VIEW_APPEARED)
    }

    override suspend fun onPaymentFailure() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_SBP_APPEARED)
    }

    override suspend fun onCancelled() {
        analyticManager.sendMetric(PaymentViewAction.PAYMENT_3DS_STARTED)
    }

    override suspend fun onTimeout() {
        analyticManager.sendMetric(PaymentViewAction.TOUCH_CARD_NUMBER)
    }

    override suspend fun onNetworkError() {
        analyticManager.sendMetric(PaymentViewAction.TOUCH_CVC)
    }

    /**
     * Same positional forwarding as reportError, but tagged with AuthViewAction.CREATE_SESSION, so
     * the two error callbacks can be told apart only by their action.
     */
    override suspend fun reportServerError(httpCode: Int, errorCode: String, description: String) {
        analyticManager.sendMetric(AuthViewAction.CREATE_SESSION, httpCode, errorCode, description)
    }

    override suspend fun onRetry() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_GOOD_REDIRECT_TO_BANK_APP)
    }

    override suspend fun onUserAction() {
        analyticManager.sendMetric(PaymentMethodViewAction.PAYMENT_METHOD_CURTAIN_SWIPE)
    }

    override suspend fun onBackPressed() {
        analyticManager.sendMetric(SbpViewAction.LIFECYCLE_FAIL_REDIRECT_TO_BANK_WEB_APP)
    }

    override suspend fun onStart() {
        analyticManager.sendMetric(PaymentViewAction.TOUCH_EXPIRE_DATE_FIELD)
    }

    override suspend fun onStop() {
        analyticManager.sendMetric(PaymentMethodViewAction.TOUCH_NEW_CARD)
    }

    override suspend fun onResume() {
        analyticManager.sendMetric(PaymentViewAction.LIFECYCLE_PAYMENT_VIEW_APPEARED)
    }

    override suspend fun onPause() {
        analyticManager.sendMetric(WebViewAction.LIFECYCLE_3DS_VIEW_TIMEOUT)
    }

    override suspend fun onDestroy() {
        analyticManager.sendMetric(SbpViewAction.SBP_CURTAIN_SWIPE)
    }

    /**
     * The constant name starts with an underscore because a Kotlin identifier cannot begin with a
     * digit.
     */
    override suspend fun onCreate() {
        analyticManager.sendMetric(WebViewAction._3DS_VIEW_CURTAIN_SWIPE)
    }

    override suspend fun onRestore() {
        analyticManager.sendMetric(PaymentViewAction.PAYMENT_STARTED)
    }

    /**
     * This is the only place StatusViewAction is used; the status text travels as the description,
     * so one action covers every status value.
     */
    override suspend fun updateStatus(status: String) {
        analyticManager.sendMetric(StatusViewAction.LIFECYCLE_STATUS, description = status)
    }

    override suspend fun onClose() {
        analyticManager.sendMetric(SbpViewAction.TOUCH_SEARCH_VIEW)
    }

    override suspend fun onAuthorized() {
        analyticManager.sendMetric(SbpViewAction.TOUCH_BANK_APP)
    }

    override suspend fun onDeclined() {
        analyticManager.sendMetric(PaymentViewAction.PAYMENT_CURTAIN_SWIPE)
    }

    /**
     * Like every other override here, it returns Unit and gives the caller no sign of whether the
     * metric was sent.
     */
    override suspend fun onCompleted() {
        analyticManager.sendMetric(PaymentViewAction.TOUCH_CANCEL)
    }
}
