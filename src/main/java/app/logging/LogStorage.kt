package app.logging

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File

/**
 * LogStorage.kt
 *
 * This class provides functionalities to manage storage for log files
 * within the private storage of the app.
 */
internal class LogStorage(private val context: Context) {
    /**
     * The first entry can be null; logDirectory then falls back to the app's internal files
     * directory.
     */
    private val externalStorageDir: File?
        get() = ContextCompat.getExternalFilesDirs(context, null).firstOrNull()
    private fun ensureDir(dir: File) =
        dir.apply {
            // mkdir creates only the last path segment, and its result is ignored.
            if (!exists()) mkdir()
        }
    companion object
    // Function to get a directory for storing logs
    fun logDirectory(directory: String = "SDK_logs"): File {
        // Ensure the directory exists and return it
        return ensureDir(File(externalStorageDir ?: context.filesDir, directory))
    }
}
