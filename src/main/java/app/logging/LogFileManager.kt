package app.logging

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the SDK's log files, kept in LogStorage's log directory.
 */
class LogFileManager(context: Context) {
    private val storage = LogStorage(context)

    private fun logFiles() = storage.logDirectory().listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()

    /** The text of every log file, oldest name first; null when there is none. */
    suspend fun readLog(): String? = withContext(Dispatchers.IO) {
        logFiles().takeIf { it.isNotEmpty() }?.joinToString("\n") { it.readText() }
    }

    /** The log files' names and sizes, one a line; null when there is none. */
    suspend fun getInfo(): String? = withContext(Dispatchers.IO) {
        logFiles().takeIf { it.isNotEmpty() }?.joinToString("\n") { "${it.name}: ${it.length()} B" }
    }
}
