/*
 * Filters log events by the configured log mode, formats them into lines, masks sensitive keys,
 * and queues each line as an entry for both a file writer and a console writer. Both writers drain
 * their queues in flush loops that start when the object is built on the given scope. log only
 * enqueues entries and never writes directly.
 */
package app.logging

import environment.ConfigFlags
import environment.LogMode
import app.tracking.Tracker.LogPriority
import app.logging.writer.LogWriter
import app.masking.SensitiveDataMasker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PrettyLogFormatterTree(
    private val consoleWriter: LogWriter,
    private val fileWriter: LogWriter,
    scope: CoroutineScope
) : LogSink {
    init {
        // These flush loops are children of scope, so they are cancelled with it,
        // and run concurrently.
        scope.launch(Dispatchers.Default) {
            launch { consoleWriter.flush() }
            launch { fileWriter.flush() }
        }
    }

    companion object {
        private val SensitiveKeys = listOf("authCode", "clientId", "dynatraceApplicationId", "client_id")
    }

    override fun log(event: String?, exception: Throwable?, priority: LogPriority, tag: String?) {
        // REQUESTS mode keeps only tags containing REQUEST or RESPONSE, and METRICS also keeps
        // METRIC SENT. A null tag fails both checks because the let yields null, not true. Any
        // rejected event returns from log with nothing queued. Every other mode formats the event
        // whatever its tag.
        val prettyPrintedLogs = ConfigFlags.logMode().let {
            when (it) {
                LogMode.REQUESTS -> if (tag?.let { it.contains("REQUEST") || it.contains("RESPONSE") } == true)
                    PrettyLogFormatter.format(tag, event ?: "", exception) else return
                LogMode.METRICS -> if (tag?.let { it.contains("REQUEST") || it.contains("RESPONSE") || it.contains("METRIC SENT") } == true)
                    PrettyLogFormatter.format(tag, event ?: "", exception) else return
                else -> PrettyLogFormatter.format(tag, event ?: "", exception)
            }
        }

        // The file entry keeps the caller's tag, falling back to PrettyLog, while the console
        // entry always uses PrettyLog.
        val forcedTag = tag ?: "PrettyLog"

        prettyPrintedLogs.forEach { logMessage ->
            val masked = SensitiveDataMasker.mask(logMessage, SensitiveKeys)
            // trySend returns without suspending, and its result is not checked.
            fileWriter.channel().trySend(
                LogWriter.Entry(
                    priority = priority.value,
                    tag = forcedTag,
                    message = masked
                )
            )
            consoleWriter.channel().trySend(
                LogWriter.Entry(
                    priority = priority.value,
                    tag = "PrettyLog",
                    message = masked
                )
            )
        }
    }
}
