/*
 * Collects the flow until it completes, passing every value to an AmountTextCollector built around
 * the holder.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda(
    private val flow: Flow<Any?>,
    private val holder: AmountHolder
) {
    suspend fun invoke(scope: CoroutineScope) {
        flow.collect(AmountTextCollector(holder))
    }
}
