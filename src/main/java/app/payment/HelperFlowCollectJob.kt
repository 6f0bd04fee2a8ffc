/*
 * Collects the flow into a HelperCollector built around the handler; run suspends until the flow
 * completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class HelperFlowCollectJob(
    private val flow: Flow<Any?>,
    private val handler: ActionProcessor,
) {
    suspend fun run() {
        flow.collect(HelperCollector(handler))
    }
}
