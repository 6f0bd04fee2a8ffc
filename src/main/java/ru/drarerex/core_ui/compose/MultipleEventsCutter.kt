/*
 * Drops repeated events. get() creates a new cutter with its own timestamp, and processEvent runs
 * the event only if at least 500 ms have passed since the previous call.
 */
package ru.drarerex.core_ui.compose

interface MultipleEventsCutter {

    fun processEvent(event: () -> Unit)

    companion object
}

fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter {
    return MultipleEventsCutterImpl()
}

private class MultipleEventsCutterImpl: MultipleEventsCutter {

    private var lastEventTimeMs: Long = 0L

    private fun getNow() = System.currentTimeMillis()

    override fun processEvent(event: () -> Unit) {
        if ((getNow() - lastEventTimeMs) >= 500L) event.invoke()
        // Updated on every call, including skipped ones, so taps arriving every 400 ms keep being
        // dropped. The first call always runs because the timestamp starts at 0.
        lastEventTimeMs = getNow()
    }
}
