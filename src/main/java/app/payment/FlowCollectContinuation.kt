/*
 * Collects the given flow into a new EcomCollector built from the stored collector state and
 * scope, suspending until the flow completes.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectContinuation(
    private val flow: Flow<*>,
    private val collectorState: CollectorState,
    private val collectorScope: CollectorScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect(
        EcomCollector(
            collectorState,
            collectorScope
        )
    )
}
