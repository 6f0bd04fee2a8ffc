package app.tracker

import app.logging.LogSink
import app.tracking.Tracker

/**
 * The SDK's tracker: hands each event to its log sink (none: the event is dropped).
 */
class DefaultTracker(private val source: LogSink?) : Tracker {
    override fun track(event: String, exception: Throwable?, priority: Tracker.LogPriority, tag: String) {
        source?.log(event, exception, priority, tag)
    }
}
