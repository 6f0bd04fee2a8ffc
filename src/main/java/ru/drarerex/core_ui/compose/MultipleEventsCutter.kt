package ru.drarerex.core_ui.compose

interface MultipleEventsCutter {

    fun processEvent(event: () -> Unit)

    companion object
}

fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()

private class MultipleEventsCutterImpl: MultipleEventsCutter {

    private var lastEventTimeMs: Long = 0L

    private fun getNow() = System.currentTimeMillis()

    override fun processEvent(event: () -> Unit) {
        // The timestamp resets even when an event is dropped, so taps every 400 ms fire only the
        // first.
        if ((getNow() - lastEventTimeMs) >= 500L) event.invoke()
        lastEventTimeMs = getNow()
    }
}
