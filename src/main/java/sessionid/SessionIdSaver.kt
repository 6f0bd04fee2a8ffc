/*
 * Generates a fresh session id and stores it in the payment session. It takes a random UUID,
 * removes its hyphens and keeps the first 12 characters in upper case.
 */
package sessionid

import kotlinx.coroutines.CoroutineDispatcher
import modern.payments.ecomAndroid.domain.useCase.SessionIdSaverBase
import payment.PaymentSession
import java.util.Locale
import java.util.UUID

class SessionIdSaver(
    private val appDataRepository: PaymentSession
) : SessionIdSaverBase() {

    override suspend fun saveSessionId(dispatcher: CoroutineDispatcher) {
        val sessionIdRaw = UUID.randomUUID()
        val sessionIdClean = sessionIdRaw.toString().filter { it != '-' }
        // For example, 123e4567-e89b-12d3-a456-426614174000 becomes 123E4567E89B.
        val sessionId = sessionIdClean
            .take(12)
            .uppercase()

        appDataRepository.setSessionId(sessionId)
    }
}
