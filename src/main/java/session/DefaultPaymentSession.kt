package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.PaymentSession
import payment.PaymentSession.PaymentMode
import payment.result.Result

/**
 * The payment session in progress: the gateway's answer to the session request, the session id it
 * gave (observeErrorMessage is read as that id's flow) and the payment mode the user chose.
 */
class DefaultPaymentSession : PaymentSession {
    private val sessionIdFlow = MutableStateFlow("")
    private val sessionIdResult = MutableStateFlow<Result<SessionIdResponseBody>?>(null)
    private var modeLocked = false

    override val sessionId: String get() = sessionIdFlow.value
    override var paymentMode: PaymentMode = PaymentMode.NewCardPaymentMode
        private set

    override fun isSessionActive() = sessionId.isNotEmpty()

    override fun setSessionId(sessionId: String) {
        sessionIdFlow.value = sessionId
        modeLocked = false
    }

    override fun observeSessionIdResult(): StateFlow<Result<SessionIdResponseBody>?> = sessionIdResult

    override fun observeErrorMessage(): StateFlow<String> = sessionIdFlow

    override fun isPaymentModeLocked() = modeLocked

    override fun setPaymentMode(paymentMode: PaymentMode) {
        this.paymentMode = paymentMode
        modeLocked = true
    }

    override fun handleSessionIdResult(result: Result<SessionIdResponseBody>) {
        sessionIdResult.value = result
        if (result is Result.Success) setSessionId(result.data.sessionId)
    }
}
