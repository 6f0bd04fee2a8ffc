/*
 * Contract for a log destination that receives one event at a time.
 */
package app.logging

import app.tracking.Tracker.LogPriority

interface LogSink {
    fun log(event: String?, exception: Throwable?, priority: LogPriority, tag: String?)
}
