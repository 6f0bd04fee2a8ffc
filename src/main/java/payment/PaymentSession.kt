/*
 * Declares the contract for one payment session: its id, its chosen payment mode with a lock check
 * on that mode, and StateFlows that expose the session-id request result and an error message.
 * PaymentMode lists four payment routes.
 */
package payment

import kotlinx.coroutines.flow.StateFlow
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.result.Result

interface PaymentSession {
    val sessionId: String
    val paymentMode: PaymentMode
    fun isSessionActive(): Boolean
    fun setSessionId(sessionId: String)
    fun observeSessionIdResult(): StateFlow<Result<SessionIdResponseBody>?>
    fun observeErrorMessage(): StateFlow<String>
    fun isPaymentModeLocked(): Boolean
    fun setPaymentMode(paymentMode: PaymentMode)
    fun handleSessionIdResult(result: Result<SessionIdResponseBody>)

    sealed class PaymentMode {
        data object NewCardPaymentMode : PaymentMode()
        data object SPayPaymentMode : PaymentMode()
        data object SbpPaymentMode : PaymentMode()
        data object BindingCardPaymentMode : PaymentMode()
    }
}
