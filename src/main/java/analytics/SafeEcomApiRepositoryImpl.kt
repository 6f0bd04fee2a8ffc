/*
 * Routes each ecom payment API request to a data source chosen at call time and passes it through
 * the base repository's call helpers, which take a method tag, a metric view and the request
 * lambda. The mock source is used while the config flag reports mock mode, otherwise the network
 * source. Token, order, 3DS and session requests use callWithResponse to get a typed body, while
 * binding deactivation uses call and yields Unit. Only deactivation and session-id requests pass
 * an error callback, which forwards failures to the merchant analytics API.
 */
package analytics

import app.payment.api.BaseNetworkRepository
import app.payment.api.PaymentApi
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import environment.ConfigFlags
import sources.EcomDataSource
import app.error.ErrorHandler
import metrics.ApiMethod
import metrics.DeactivateBindingMethod
import metrics.SessionIdMethod
import analytics2.MetricReporter
import modern.payments.ecomAndroid.domain.model.EcomApiError
import modern.payments.ecomAndroid.domain.model.request.DeactivateBindingRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsMethodRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsPaymentRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentOrderRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentTokenRequestBody
import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody
import modern.payments.ecomAndroid.domain.model.response.FinishPaymentResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.result.Result
import metrics.MetricView

/**
 * Repository that runs the ecom API calls against the mock or the network data source.
 */
internal class SafeEcomApiRepositoryImpl(
    okHttpErrorHandlerImpl: ErrorHandler<Throwable>,
    apiErrorHandlerImpl: ErrorHandler<EcomApiError>,
    tracker: Tracker,
    ecomMetricUtil: MetricReporter,
    private val safeEcomMockDataSource: EcomDataSource,
    private val safeEcomNetworkDataSource: EcomDataSource,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val ecomSdkOptionsRepository: SdkOptionsRepository
) : BaseNetworkRepository(
    okHttpErrorHandlerImpl,
    apiErrorHandlerImpl,
    tracker,
    ecomMetricUtil,
    ecomSdkOptionsRepository
), PaymentApi {

    /**
     * Computed on every access rather than stored, so a change to the mock flag takes effect on
     * the next request without rebuilding the repository.
     */
    private val dataSource: EcomDataSource
        get() = when {
            ConfigFlags.isMockEnabled() -> safeEcomMockDataSource
            else -> safeEcomNetworkDataSource
        }

    /**
     * Tagged with the payment-token method under the payment view, with no extra error callback
     * passed.
     */
    override suspend fun requestPaymentToken(
        body: PaymentTokenRequestBody
    ): Result<PaymentTokenResponseBody> = callWithResponse(
        ApiMethod.PAYMENT_TOKEN, MetricView.PAYMENT_VIEW,
        { dataSource.requestPaymentToken(body) }
    )

    /**
     * The data source is read inside the lambda, so it is picked when the helper runs that lambda.
     * The callback turns a null message or error into an empty string before handing them to
     * reportError.
     */
    override suspend fun deactivateBinding(
        body: DeactivateBindingRequestBody
    ): Result<Unit> = call(
        DeactivateBindingMethod.DEACTIVATE_BINDING, MetricView.PAYMENT_METHOD,
        { dataSource.deactivateBinding(body) }
    ) { method, message, error ->
        merchantAnalyticRepository.reportError(method, message.orEmpty(), error.orEmpty())
    }

    /**
     * Both 3DS finishing steps share the payment view metric and differ only in method tag and
     * request body type.
     */
    override suspend fun finish3dsPayment(
        body: Finish3dsPaymentRequestBody
    ): Result<FinishPaymentResponseBody> = callWithResponse(
        ApiMethod.FINISH_3DS_PAYMENT, MetricView.PAYMENT_VIEW,
        { dataSource.finish3dsPayment(body) }
    )

    override suspend fun finish3dsMethod(
        body: Finish3dsMethodRequestBody
    ): Result<FinishMethodResponseBody> = callWithResponse(
        ApiMethod.FINISH_3DS_METHOD, MetricView.PAYMENT_VIEW,
        { dataSource.finish3dsMethod(body) }
    )

    /**
     * Order creation reports under the payment view, like token requests.
     */
    override suspend fun createPaymentOrder(
        body: PaymentOrderRequestBody
    ): Result<PaymentOrderResponseBody> = callWithResponse(
        ApiMethod.PAYMENT_ORDER, MetricView.PAYMENT_VIEW,
        { dataSource.createPaymentOrder(body) }
    )

    /**
     * Uses the session-id method tag and the auth view. Unlike deactivation, failures go to
     * reportServerError, again with nulls replaced by empty strings.
     */
    override suspend fun requestSessionId(
        body: SessionIdRequestBody
    ): Result<SessionIdResponseBody> = callWithResponse(
        SessionIdMethod.SESSION_ID, MetricView.AUTH_VIEW,
        { dataSource.requestSessionId(body) }
    ) { method, message, error ->
        merchantAnalyticRepository.reportServerError(method, message.orEmpty(), error.orEmpty())
    }
}
