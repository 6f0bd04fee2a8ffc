package app.logging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's log files in LogStorage's directory: the sheet copies their text, the logger screen
 * shows which files there are. No files (nothing logged to a file) gives null.
 */
class LogFileManager internal constructor(private val storage: LogStorage) {

    private fun files() = storage.logDirectory().listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()

    suspend fun readLog(): String? = withContext(Dispatchers.IO) {
        files().takeIf { it.isNotEmpty() }?.joinToString("\n") { it.readText() }
    }

    suspend fun getInfo(): String? = withContext(Dispatchers.IO) {
        files().takeIf { it.isNotEmpty() }?.joinToString("\n") { "${it.name}: ${it.length()} B" }
    }
}
