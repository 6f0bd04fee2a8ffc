/*
 * Suspends while collecting flow through a StateRendererCollector wrapping sink.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine2(val flow: Flow<Any?>, val sink: StateRenderer) {

    suspend operator fun invoke() = flow.collect(StateRendererCollector(sink))
}
