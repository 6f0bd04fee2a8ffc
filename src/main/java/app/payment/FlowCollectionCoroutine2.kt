package app.payment

class FlowCollectionCoroutine2(
    private val flow: dw.o0_2<*>,
    private val collector: LoggerBottomSheetFragment
) {
    /**
     * Suspends for as long as the flow runs, handing each item to EventEmitterTwo.
     */
    suspend fun run() {
        flow.collect(EventEmitterTwo(collector))
    }
}
