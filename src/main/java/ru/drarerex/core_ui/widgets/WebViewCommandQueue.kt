/*
 * Defers actions on a WebView until the JavaScript side is ready, the page is loaded and the queue
 * is not paused; while all three hold, enqueue runs actions at once. Each setter re-checks and
 * flushes held actions in enqueue order, and clear drops them without running.
 */
package ru.drarerex.core_ui.widgets

import android.webkit.ValueCallback
import android.webkit.WebView

class WebViewCommandQueue(private val webView: WebView) {

    private var isJsReady = false
    private var isPageLoaded = false
    private var isPaused = false

    private val pendingCommands = mutableListOf<() -> Unit>()

    fun clear() {
        pendingCommands.clear()
    }

    fun enqueue(action: () -> Unit) {
        if (isReady()) {
            action.invoke()
        } else {
            pendingCommands += action
        }
    }

    fun enqueueJs(jsCode: String, callback: ((String) -> Unit)? = null) {
        enqueue {
            webView.evaluateJavascript(jsCode, callback?.let { cb -> ValueCallback<String> { cb.invoke(it) } })
        }
    }

    fun setJsReady(ready: Boolean) {
        isJsReady = ready

        tryFlush()
    }

    fun setPageLoaded(loaded: Boolean) {
        isPageLoaded = loaded

        tryFlush()
    }

    fun setPaused(paused: Boolean) {
        isPaused = paused

        tryFlush()
    }

    private fun isReady(): Boolean {
        return isJsReady && isPageLoaded && !isPaused
    }

    private fun tryFlush() {
        if (isReady() && pendingCommands.isNotEmpty()) {
            // Snapshot and clear first, so actions queued again during the run go into the emptied
            // list rather than the one being iterated.
            val commandsToRun = pendingCommands.toList()

            pendingCommands.clear()

            commandsToRun.forEach { it.invoke() }
        }
    }
}
