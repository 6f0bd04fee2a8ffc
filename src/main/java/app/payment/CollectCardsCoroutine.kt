/*
 * Feeds every value of a state flow into a card-selection collector bound to the view and
 * callback; because a StateFlow never completes, run suspends until cancelled.
 */
package app.payment

import kotlinx.coroutines.flow.StateFlow

internal class CollectCardsCoroutine(
    private val flow: StateFlow<*>,
    private val view: BnplBinding,
    private val callback: CardSelectionCallback,
) {

    suspend fun run() {
        flow.collect(CardSelectionCollector(callback, view))
    }
}
