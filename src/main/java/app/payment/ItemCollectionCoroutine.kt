package app.payment

class ItemCollectionCoroutine(
    private val flow: dw.o0_2<*>,
    private val sink: PresenterHolder
) {
    suspend fun run() {
        // Suspends until the flow completes, passing every item to PresenterSink.
        flow.collect(PresenterSink(sink))
    }
}
