/*
 * Writes selected HTTP log lines from OkHttp's logging interceptor to rotating files in a "logs"
 * folder under the external cache directory, and lists which of those files exist. The init block
 * builds a java.util.logging Logger with a FileHandler whose formatter passes messages through
 * unchanged. log() filters and timestamps lines before handing them to that logger, and getFiles()
 * rebuilds the file names from the saved pattern. runCatching swallows any setup failure, and a
 * logger or path left null makes log or getFiles do nothing.
 */
package ru.drarerex.repo.network.loggers

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor
import ru.drarerex.core.utils.DatePattern
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

class BankFileLogger(context: Context) : HttpLoggingInterceptor.Logger {

    private val dateFormat = SimpleDateFormat(DatePattern.PATTERN_20.value, Locale.getDefault())

    private var fileHandler: FileHandler? = null
    private var logger: Logger? = null

    private var path: String? = null

    init {
        runCatching {
            val dir = File(context.externalCacheDir, "logs").apply { mkdirs() }
            val path = File(dir, "rb_file%g.log").absolutePath
            this.path = path
            val logger: Logger = MyLogger()
            this.logger = logger
            logger.level = Level.ALL
            if (logger.handlers.isEmpty()) {
                // The %g pattern rotates among COUNT_LIMIT files of up to SIZE_LIMIT bytes each,
                // and append=true keeps existing file content instead of truncating it.
                fileHandler = FileHandler(path, SIZE_LIMIT, COUNT_LIMIT, true)
                    .apply { formatter = NoFormatter() }
                    .also(logger::addHandler)
            } else {
                fileHandler = logger.handlers[0] as FileHandler
            }
        }
    }

    /**
     * Expands the pattern for indices 0 to COUNT_LIMIT-1, giving rb_file0.log and rb_file1.log,
     * and keeps only those present on disk, so the result holds zero to two files.
     */
    fun getFiles(): List<File> {
        val path = path ?: return emptyList()
        // "%g" is the rotation index of the log file
        val log = List(COUNT_LIMIT) { i -> path.replace("%g", i.toString()) }
        return log.map { File(it) }
            .filter { it.exists() }
            .toMutableList()
    }

    override fun log(message: String) {
        // Only request, response and response id lines are written to the file
        if (message.startsWith("--> ")
            || message.startsWith("<-- ")
            || message.startsWith("responseId: ")
        ) {
            // The trailing newline is needed because NoFormatter writes the message with no line
            // separator.
            logger?.log(Level.INFO, "${dateFormat.format(Date())}: $message\n")
        }
    }

    companion object {
        /**
         * Bytes per file: 2621440 is 2.5 × 1024 × 1024.
         */
        const val SIZE_LIMIT = 2621440
        const val COUNT_LIMIT = 2
    }

    /**
     * Logger's constructor is protected, so a subclass is needed to create it directly; the null
     * resource bundle name means messages are not localized.
     */
    private class MyLogger() : Logger("BankFileLogger", null)

    private class NoFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            // Only the message text is written, with no level, logger name or record time.
            return record.message
        }
    }
}
