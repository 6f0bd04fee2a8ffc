/*
 * Defers one session request. Each invocation calls store.run with the same stored request and
 * dispatcher.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher

internal class ProcessRequestLambda(
    private val store: SessionStore,
    private val request: SessionRequest,
    private val context: CoroutineDispatcher,
) : suspend () -> Unit {

    override suspend fun invoke() {
        store.run(request = request, context = context)
    }

}
