/*
 * Turns each PaymentHandle action received through dispatch into the next PaymentState written to
 * the shared StateStore, which holds the only state this reducer changes. Session responses become
 * a payment-method screen chosen from the response and from the SDK option and config
 * repositories. Payment-order and 3DS-method responses are routed to a challenge web view, a
 * 3DS-method web view, an error, or the order result. Most branches make a single setState call;
 * the close action and the analytics call run in a coroutine scope supplied by the caller.
 */
package app.reducer

import app.ecom.ext.isBindingEnabled
import app.ecom.ext.isNewCardEnabled
import app.ecom.ext.isSbpEnabled
import app.ecom.ext.isSpayEnabled
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import cleanup.ClearSdkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.domain.model.PaymentMethod
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.RequestState
import payment.state.PaymentState
import payment.state.SPayResult
import payment.state.SPayScreen
import payment.state.StateStore
import store.ActionDispatcher

/**
 * Holds no mutable fields; its decisions read the action, the injected repositories' current
 * values and the session's payment mode at the moment of dispatch.
 */
internal class PaymentReducer(
    private val stateHandler: StateStore,
    private val appDataRepository: PaymentSession,
    private val clearSdkUtil: ClearSdkUtil,
    private val configRepository: SdkConfigRepository,
    private val sdkOptionsRepository: SdkOptionsRepository,
    private val merchantAnalyticRepository: PaymentFlowApi
) : ActionDispatcher {

    private fun showStartScreen() {
        stateHandler.setState(PaymentState.OrderStatus.Waiting)
    }

    /**
     * Methods are added in a fixed order (Sbp, Spay, Binding, NewCard), each gated by its SDK
     * option. Sbp also needs a non-empty SBP payload and a loaded SBP config, so an enabled SBP
     * option whose config value is null still leaves Sbp out.
     */
    private fun buildPaymentMethods(responseBody: SessionIdResponseBody) = buildList {
        val paymentMethods = responseBody
        if (
            !paymentMethods.sbpPayload.isNullOrEmpty() &&
            configRepository.sbpConfigFlow.value != null &&
            sdkOptionsRepository.isSbpEnabled()
        ) {
            add(PaymentMethod.Sbp)
        }
        if (sdkOptionsRepository.isSpayEnabled()) {
            add(PaymentMethod.Spay)
        }
        if (sdkOptionsRepository.isBindingEnabled()) {
            add(PaymentMethod.Binding)
        }
        if (sdkOptionsRepository.isNewCardEnabled()) {
            add(PaymentMethod.NewCard)
        }
    }

    private fun handleOrderRequest(action: PaymentHandle.Handle3dsMethodRedirect) {
        stateHandler.setState(
            PaymentState.ThreeDsEvent.Finish3dsMethod(action.transactionId, action.hasRedirect)
        )
    }

    private fun handleFinishMethod(body: FinishMethodResponseBody) {
        // A null error code and "0" both count as success; any other code, such as "1", shows a
        // payment failure whose description falls back to an empty string when errorMessage is
        // null.
        if (body.errorCode != null && body.errorCode != "0") {
            showScreen(
                PaymentState.ErrorState.FailureState.WhilePayment(
                    error = PaymentError.SuccessfulErrorBase.SuccessfulError(
                        errorCode = body.errorCode ?: "",
                        description = body.errorMessage ?: ""
                    )
                )
            )
            return
        }
        // A challenge needs both acsUrl and cReq. The finish-method fields are copied into a
        // PaymentOrderResponseBody so the same challenge screen used by the order path can show
        // it; otherwise the order result is shown with no body.
        if (body.acsUrl != null && body.cReq != null) {
            showAcsChallenge(
                paymentOrderResponseBody = PaymentOrderResponseBody(
                    operationId = body.operationId,
                    cReq = body.cReq,
                    info = body.info,
                    redirect = body.redirect,
                    termUrl = body.termUrl,
                    acsUrl = body.acsUrl
                )
            )
        } else {
            showOrderState()
        }
    }

    private fun handleCloseAction(scope: CoroutineScope) {
        // clear runs before the state is set to null within one coroutine, so observers see the
        // null state only after clear returns; nothing here waits for the launched job.
        scope.launch {
            clearSdkUtil.clear()
            stateHandler.setState(null)
        }
    }

    private fun handlePaymentOrder(paymentOrderResponseBody: PaymentOrderResponseBody, coroutineScope: CoroutineScope?) {
        // Only new-card and binding-card payments go through the 3DS checks below; any other
        // payment mode goes straight to the order result with the response attached.
        if (
            appDataRepository.paymentMode != PaymentSession.PaymentMode.NewCardPaymentMode &&
            appDataRepository.paymentMode != PaymentSession.PaymentMode.BindingCardPaymentMode
        ) {
            showOrderState(paymentOrderResponseBody)
            return
        }

        // A 3DS method is recognised only when all four method fields are non-null, so a missing
        // notification URL alone makes this false.
        val isThreeDsMethod =
            paymentOrderResponseBody.threeDSMethodData != null &&
                    paymentOrderResponseBody.threeDSServerTransId != null &&
                    paymentOrderResponseBody.threeDSMethodUrl != null &&
                    paymentOrderResponseBody.threeDSMethodNotificationUrl != null

        val hasChallengeRequest =
            !paymentOrderResponseBody.cReq.isNullOrEmpty() ||
                    !paymentOrderResponseBody.paReq.isNullOrEmpty()

        // A null error code and "0" both give false. A response with errorCode "05" and no cReq,
        // paReq or complete 3DS-method fields therefore shows a failure.
        val hasError = paymentOrderResponseBody.errorCode?.let { it != "0" } ?: false

        if ((isThreeDsMethod || hasChallengeRequest) && coroutineScope != null) {
            coroutineScope.launch(Dispatchers.IO) { merchantAnalyticRepository.onCancelled() }
        }

        // Branches are tried in priority order: a challenge request wins even when 3DS-method
        // fields or an error code are also present, then the 3DS method, then the error, then
        // success.
        if (hasChallengeRequest) {
            showAcsChallenge(paymentOrderResponseBody)
        } else if (isThreeDsMethod) {
            show3dsMethod(paymentOrderResponseBody)
        } else if (hasError) {
            showScreen(
                PaymentState.ErrorState.FailureState.WhilePayment(
                    error = PaymentError.SuccessfulErrorBase.SuccessfulError(
                        errorCode = paymentOrderResponseBody.errorCode ?: "",
                        description = paymentOrderResponseBody.description ?: ""
                    )
                )
            )
        } else {
            showOrderState(paymentOrderResponseBody)
        }
    }

    private fun handleSPayResult(sPayPaymentResult: RequestState) {
        stateHandler.setState(
            SPayResult(
                requestState = sPayPaymentResult
            )
        )
    }

    private fun handleSessionId(responseBody: SessionIdResponseBody) {
        val paymentMethods = buildPaymentMethods(responseBody)

        // With two or more methods the user picks on the selection screen; for example, Spay and
        // NewCard both enabled give a list of two and show that screen.
        if (paymentMethods.size > 1) {
            showPaymentSelection()
            return
        }

        if (paymentMethods.size == 1) {
            when (paymentMethods.first()) {
                // A single Binding method still opens the selection screen, while each other
                // single method opens its own screen.
                PaymentMethod.Binding -> showPaymentSelection()
                PaymentMethod.NewCard -> showNewCardScreen()
                PaymentMethod.Sbp -> showSbpScreen()
                PaymentMethod.Spay -> stateHandler.setState(SPayScreen)
            }
        } else {
            // An empty list, for example when every option is disabled, ends in the
            // NoPaymentMethodsAvailable failure.
            showScreen(
                PaymentState.ErrorState.FailureState.WhilePayment(
                    error = PaymentError.ErrorWithDetails.NoPaymentMethodsAvailable()
                )
            )
        }
    }

    private fun handleDismissAction(action: PaymentHandle.CardHandle) {
        // SPay returns to the SPay screen. Both card variants move to the payment-token step,
        // where only BindingCard supplies a bindingId and NewCard yields null through the safe
        // cast.
        when (action) {
            is PaymentHandle.CardHandle.SPay ->
                stateHandler.setState(SPayScreen)
            is PaymentHandle.CardHandle.BindingCard, is PaymentHandle.CardHandle.NewCard ->
                stateHandler.setState(
                    PaymentState.ThreeDsEvent.PaymentToken(
                        bindingId = (action as? PaymentHandle.CardHandle.BindingCard)?.bindingId
                    )
                )
        }
    }

    private fun showNewCardScreen() {
        stateHandler.setState(PaymentState.AddNewCard)
    }

    private fun showScreen(screenState: PaymentState.ErrorState) {
        stateHandler.setState(screenState)
    }

    private fun emitScreenState(screenState: PaymentState.ThreeDsEvent) {
        stateHandler.setState(screenState)
    }

    private fun showPaymentSelection() {
        stateHandler.setState(PaymentState.PaymentMethodScreen)
    }

    private fun showSbpScreen() {
        stateHandler.setState(PaymentState.SbpPay)
    }

    /**
     * The null default serves callers that have no order body, such as the finish-method and
     * payment-result paths.
     */
    private fun showOrderState(paymentOrderResponseBody: PaymentOrderResponseBody? = null) {
        stateHandler.setState(PaymentState.OrderStatus.Success(paymentOrderResponseBody))
    }

    private fun show3dsMethod(paymentOrderResponseBody: PaymentOrderResponseBody) {
        stateHandler.setState(PaymentState.ThreeDSMethodWebView(paymentOrderResponseBody))
    }

    private fun showAcsChallenge(paymentOrderResponseBody: PaymentOrderResponseBody) {
        stateHandler.setState(PaymentState.ThreeDSWebViewChallenge(paymentOrderResponseBody))
    }

    /**
     * Emitted after a successful binding deactivation; it sets UpdateSessionId rather than
     * clearing an error state directly.
     */
    private fun clearErrorState() {
        stateHandler.setState(PaymentState.ThreeDsEvent.UpdateSessionId)
    }

    override fun dispatch(action: PaymentHandle) {
        when (action) {
            is PaymentHandle.HandleInit ->
                emitScreenState(PaymentState.ThreeDsEvent.Initial)
            is PaymentHandle.HandleSessionId ->
                handleSessionId(action.sessionIdResponseBody)
            is PaymentHandle.HandleAddNewCard ->
                showNewCardScreen()
            is PaymentHandle.HandleDeactivateBinding ->
                emitScreenState(PaymentState.ThreeDsEvent.DeactivateBinding(action.bindingId))
            is PaymentHandle.HandleSuccessBindingDeactivation ->
                clearErrorState()
            is PaymentHandle.HandleSbpPay ->
                showSbpScreen()
            is PaymentHandle.CardHandle ->
                handleDismissAction(action)
            is PaymentHandle.HandlePaymentToken ->
                emitScreenState(PaymentState.ThreeDsEvent.PaymentOrder(action.paymentTokenResponseBody))
            is PaymentHandle.HandleException ->
                showScreen(action.exception)
            is PaymentHandle.HandlePaymentOrder ->
                handlePaymentOrder(action.paymentOrderResponseBody, action.coroutineScope)
            is PaymentHandle.HandleFinishChallenge ->
                emitScreenState(
                    PaymentState.ThreeDsEvent.FinishPayment(action.cRes, action.paRes)
                )
            is PaymentHandle.Handle3dsMethodRedirect ->
                handleOrderRequest(action)
            is PaymentHandle.HandlePaymentResult -> {
                // The order result without a body is shown only when a finish response exists and
                // processing is false. A null finish response, or processing set to true as with a
                // still-pending payment, returns to the Waiting start screen.
                if (action.finishPaymentResponseBody != null && !action.processing) {
                    showOrderState()
                } else {
                    showStartScreen()
                }
            }
            is PaymentHandle.Handle3dsMethodResult ->
                handleFinishMethod(action.finish3dsMethodResponseBody)
            is PaymentHandle.HandleCloseAction ->
                handleCloseAction(action.scope)
            is PaymentHandle.HandleSPaySdkResult ->
                handleSPayResult(action.sPayPaymentResult)
        }
    }
}
