/*
 * Collects a StateFlow into an EventEmitterTwo around the given fragment; run suspends until
 * cancelled.
 */
package app.payment

class FlowCollectionCoroutine2(
    private val flow: kotlinx.coroutines.flow.StateFlow<*>,
    private val collector: LoggerBottomSheetFragment
) {
    suspend fun run() {
        flow.collect(EventEmitterTwo(collector))
    }
}
