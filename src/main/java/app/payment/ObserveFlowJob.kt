/*
 * Collects the Boolean StateFlow into a CancelableCollector tied to the fragment; a StateFlow
 * never completes, so run returns only on cancellation.
 */
package app.payment

class ObserveFlowJob(
    private val flow: kotlinx.coroutines.flow.StateFlow<Boolean>,
    private val store: LoggerBottomSheetFragment,
) {
    suspend fun run() {
        flow.collect(CancelableCollector<Boolean>(store))
    }
}
