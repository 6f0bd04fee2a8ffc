/*
 * Sends log events to Android logcat under one fixed tag. Each event is split into lines by
 * PrettyLogFormatter, and each line is masked for the listed keys. Lines at DEBUG priority are
 * dropped.
 */
package app.logging

import android.util.Log
import app.tracking.Tracker.LogPriority
import app.masking.SensitiveDataMasker

internal class LogcatTree : LogSink {
    companion object {
        /**
         * Key names passed to SensitiveDataMasker for every line.
         */
        private val SensitiveKeys = listOf("authCode", "clientId", "dynatraceApplicationId", "client_id")
    }

    private val ignoredPriorities = listOf(
        LogPriority.DEBUG
    )

    override fun log(event: String?, exception: Throwable?, priority: LogPriority, tag: String?) {
        PrettyLogFormatter
            .format(tag, event ?: "", exception)
            .forEach { log ->
                val masked = SensitiveDataMasker.mask(log, SensitiveKeys)
                // Masking runs before this check, so DEBUG lines are still formatted and masked
                // before being discarded.
                if(priority !in ignoredPriorities) {
                    Log.println(priority.value, "EcomSdk", masked)
                }
            }
    }
}
