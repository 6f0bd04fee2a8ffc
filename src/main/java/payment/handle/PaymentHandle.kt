/*
 * Sealed set of payment events, each case holding the data for one step: card choice, order,
 * session, token, 3DS method and challenge results, binding removal, close and SDK result. Because
 * the interface is sealed, a `when` over PaymentHandle can be exhaustive without an else branch.
 */
package payment.handle

import kotlinx.coroutines.CoroutineScope
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody
import modern.payments.ecomAndroid.domain.model.response.FinishPaymentResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.result.RequestState
import payment.state.PaymentState

sealed interface PaymentHandle {

    /**
     * Nested sealed group, so one `is CardHandle` branch matches all three card choices, or each
     * can be matched on its own.
     */
    sealed interface CardHandle : PaymentHandle {
        data class NewCard(val scope: CoroutineScope) : CardHandle

        data class BindingCard(val bindingId: String, val scope: CoroutineScope) : CardHandle

        data object SPay : CardHandle
    }

    data object HandleInit : PaymentHandle

    /**
     * Holds a PaymentState.ErrorState, not a Throwable.
     */
    data class HandleException(val exception: PaymentState.ErrorState) : PaymentHandle

    data class HandlePaymentOrder(
        val paymentOrderResponseBody: PaymentOrderResponseBody,
        val coroutineScope: CoroutineScope?,
    ) : PaymentHandle

    data class HandleSessionId(val sessionIdResponseBody: SessionIdResponseBody) : PaymentHandle

    data class HandlePaymentToken(val paymentTokenResponseBody: PaymentTokenResponseBody) : PaymentHandle

    data object HandleAddNewCard : PaymentHandle

    /**
     * Both fields have defaults, so HandlePaymentResult() is valid, with a null body and
     * processing false.
     */
    data class HandlePaymentResult(
        val finishPaymentResponseBody: FinishPaymentResponseBody? = null,
        val processing: Boolean = false,
    ) : PaymentHandle

    data object HandleSbpPay : PaymentHandle

    data class Handle3dsMethodRedirect(val hasRedirect: Boolean, val transactionId: String) : PaymentHandle

    data class Handle3dsMethodResult(val finish3dsMethodResponseBody: FinishMethodResponseBody) : PaymentHandle

    /**
     * Both values are nullable, so either, both or neither may be set.
     */
    data class HandleFinishChallenge(
        val cRes: String?,
        val paRes: String?,
    ) : PaymentHandle

    data class HandleDeactivateBinding(val bindingId: String) : PaymentHandle

    data object HandleSuccessBindingDeactivation : PaymentHandle

    data class HandleCloseAction(val scope: CoroutineScope) : PaymentHandle

    data class HandleSPaySdkResult(val sPayPaymentResult: RequestState) : PaymentHandle
}
