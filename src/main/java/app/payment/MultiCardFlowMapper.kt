/*
 * Maps each CardCount to true for SEVERAL_CARDS and false otherwise, then emits it downstream.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

class MultiCardFlowMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<CardCount> {
    override suspend fun emit(value: CardCount) {
        val isMultiple = value == CardCount.SEVERAL_CARDS
        downstream.emit(isMultiple)
    }
}
