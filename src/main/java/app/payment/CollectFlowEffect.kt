/*
 * Suspends collecting the flow, passing each nullable event to a StateCollector wrapping the
 * consumer.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

private class CollectFlowEffect(
    private val flow: Flow<UiEvent?>,
    private val consumer: StateConsumer
) {

    suspend operator fun invoke() = flow.collect(StateCollector(consumer))
}
