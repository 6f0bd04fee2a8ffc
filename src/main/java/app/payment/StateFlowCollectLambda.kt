/*
 * Collects the flow into a ClientDataCollector wrapping the sink. The call suspends until the flow
 * completes or the caller is cancelled.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateFlowCollectLambda(
    private val source: Flow<*>,
    private val sink: ClientDataTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(ClientDataCollector(sink))
    }
}
