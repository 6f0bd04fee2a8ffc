/*
 * Collects the flow into a TextUpdateCollector wrapping the target. The call suspends until the
 * flow completes or the caller is cancelled.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    private val source: Flow<*>,
    private val collector: TextUpdateTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(TextUpdateCollector(collector))
    }
}
