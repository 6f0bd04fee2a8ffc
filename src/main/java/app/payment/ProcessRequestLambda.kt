package app.payment

import aw.l0_2

internal class ProcessRequestLambda(
    private val store: SessionStore,
    private val request: SessionRequest,
    private val context: l0_2,
) : suspend () -> Unit {

    /**
     * Suspends until the store finishes running the request within the given context.
     */
    override suspend fun invoke() {
        store.run(request = request, context = context)
    }

}
