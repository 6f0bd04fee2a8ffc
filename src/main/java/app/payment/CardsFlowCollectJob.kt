/*
 * Collects the flow into a ResultEmitter bound to the store; run suspends until the flow
 * completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class CardsFlowCollectJob(
    private val flow: Flow<Any?>,
    private val store: ResultStore,
) {
    suspend fun run() {
        flow.collect(ResultEmitter(store))
    }
}
