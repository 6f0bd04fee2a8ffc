/*
 * Collects the state flow into a ListRendererCollector for sink.
 */
package app.payment

import kotlinx.coroutines.flow.StateFlow

class FlowSinkCoroutine(val flow: StateFlow<Any?>, val sink: ListRenderer) {

    suspend operator fun invoke() = flow.collect(ListRendererCollector(sink))
}
