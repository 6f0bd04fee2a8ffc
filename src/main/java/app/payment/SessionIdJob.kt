/*
 * Reads the stored session response, treats its data as a SessionIdResponseBody, and publishes a
 * FakeBankAuthData with its state and nonce into the owner's timer state flow.
 */
package app.payment

import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdJob(
    private val owner: CountdownController,
) {
    suspend fun run() {
        val holder = owner.getSessionHolder()
        kotlinx.coroutines.Dispatchers.IO
        // A null response or null data leaves state and nonce null, but the value is still
        // published.
        val sessionId = holder.storage.sessionResponse?.data as SessionIdResponseBody?
        owner.getTimerStateFlow().value =
            FakeBankAuthData(
                true,
                sessionId?.state,
                sessionId?.nonce,
                "E9604229-C3CC-D584-070A-DE59D36A78C3",
            )
    }
}
