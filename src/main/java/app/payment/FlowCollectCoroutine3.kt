/*
 * Collects the source flow to completion, passing each item to a HandlerCollector wrapping
 * handler.
 */
package app.payment

internal class FlowCollectCoroutine3(
    private val sourceFlow: kotlinx.coroutines.flow.Flow<*>,
    private val handler: FlowHandler,
) {
    suspend operator fun invoke() {
        sourceFlow.collect(HandlerCollector(handler))
    }
}
