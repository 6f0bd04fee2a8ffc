/*
 * Wraps one binding session id request as a no-argument suspend function that runs the use case
 * with the stored body and dispatcher.
 */
package app.payment

import spay.sdk.domain.model.request.BindingSessionIdRequestBody

internal class BindingSessionIdContinuation(
    private val repository: SuspendUseCase,
    private val requestBody: BindingSessionIdRequestBody,
    private val session: kotlinx.coroutines.CoroutineDispatcher
) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.run(requestBody, session)
    }
}
