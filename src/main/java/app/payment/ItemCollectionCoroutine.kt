/*
 * Collects a StateFlow into a PresenterSink around the given holder, suspending until cancelled.
 */
package app.payment

class ItemCollectionCoroutine(
    private val flow: kotlinx.coroutines.flow.StateFlow<*>,
    private val sink: PresenterHolder
) {
    suspend fun run() {
        flow.collect(PresenterSink(sink))
    }
}
