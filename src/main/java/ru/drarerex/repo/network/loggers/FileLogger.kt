/*
 * Takes log lines from OkHttp's logging interceptor and masks token, bankPassword and password
 * values. Each line is then timestamped and appended to rotating files in a logs folder under the
 * external cache. If setup throws, the error is swallowed. getFiles lists whichever rotation files
 * exist.
 */
package ru.drarerex.repo.network.loggers

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import ru.drarerex.core.utils.DatePattern

class FileLogger(context: Context) : HttpLoggingInterceptor.Logger {

    companion object {
        /**
         * Two files of 5 MiB each keep at most about 10 MiB, with FileHandler filling %g with 0 or
         * 1.
         */
        const val SIZE_LIMIT = 5 * 1024 * 1024 // 5 Mb
        const val COUNT_LIMIT = 2
    }

    /**
     * The lazy match stops at the next quote, so "token": "abc" becomes "token":"██".
     */
    private val tokenFieldRegex = Regex("\"token\"\\s*:\\s*\".+?\"", RegexOption.IGNORE_CASE)
    private val bankPasswordFieldRegex = Regex("\"bankPassword\"\\s*:\\s*\".+?\"", RegexOption.IGNORE_CASE)
    /**
     * Masks up to the next ampersand, so password=abc&x=1 becomes password=██&x=1.
     */
    private val passwordFieldRegex = Regex("password=[^&]+", RegexOption.IGNORE_CASE)

    private val dateFormat = SimpleDateFormat(DatePattern.PATTERN_20.value, Locale.getDefault())
    private var fileHandler: FileHandler? = null
    private var logger: Logger? = null
    private var path: String? = null

    private class NoFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            return record.message
        }
    }

    private class MyLogger : Logger("FileLogger", null)

    init {
        try {
            val path = File(File(context.externalCacheDir, "logs").also { it.mkdirs() }, "file%g.log").absolutePath
            this.path = path
            val logger = MyLogger().also {
                it.level = Level.ALL
            }
            this.logger = logger
            if (logger.handlers.isEmpty()) {
                // The append flag makes a new start extend existing files instead of truncating
                // them.
                val fileHandler = FileHandler(path, SIZE_LIMIT, COUNT_LIMIT, true)
                fileHandler.formatter = NoFormatter()
                this.fileHandler = fileHandler
                logger.addHandler(fileHandler)
            } else {
                this.fileHandler = logger.handlers[0] as FileHandler
            }
        } catch (e: Throwable) {
        }
    }

    fun getFiles(): List<File> {
        val path = path ?: return emptyList()
        val files = mutableListOf<File>()
        for (i in 0 until COUNT_LIMIT) {
            // Builds file0.log and file1.log using the same %g substitution as the handler.
            val filePath = path.replace("%g", "$i")
            val file = File(filePath)
            if (file.exists()) {
                files.add(file)
            }
        }
        return files
    }

    override fun log(message: String) {
        if (message.isBlank()) return

        val replacedMessage1 = message.replace(tokenFieldRegex, "\"token\":\"██\"")
        val replacedMessage2 = replacedMessage1.replace(bankPasswordFieldRegex, "\"bankPassword\":\"██\"")
        val replacedMessage3 = replacedMessage2.replace(passwordFieldRegex, "password=██")

        logger?.log(Level.INFO, "${dateFormat.format(Date())}: $replacedMessage3\n")
    }
}
