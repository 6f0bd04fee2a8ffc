package app.logging

import app.logger.Logger.LogPriority

interface LogSink {
    /**
     * event and tag may be null; each implementation decides filtering and masking.
     */
    fun log(event: String?, exception: Throwable?, priority: LogPriority, tag: String?)
}
