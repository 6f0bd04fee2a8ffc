package app.payment

import spay.sdk.domain.model.request.BindingSessionIdRequestBody

internal class BindingSessionIdContinuation(
    private val repository: SuspendUseCase,
    private val requestBody: BindingSessionIdRequestBody,
    private val session: aw.l0_2
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The whole call goes to repository.run with the body and session given at construction.
        repository.run(requestBody, session)
    }
}
