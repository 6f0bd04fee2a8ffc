/*
 * Formats and parses dates and durations. Int receivers are seconds rounded to whole minutes for
 * display, and Long receivers are milliseconds split into a Timer. The Calendar, Date and String
 * helpers build a new SimpleDateFormat in the default locale on each call.
 */
@file:JvmName("DateUtilsKt")

package ru.drarerex.core.utils

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.drarerex.core.model.entity.Timer

fun Int.formatTimeRange(): String {
    // Rounds seconds to the nearest minute, half up: 5430 s gives 90 + 1 = 91 min. The end time
    // wraps past midnight, so 23:50 plus 20 min prints 23:50 - 00:10.
    val durationInMinutes =
        this / 60 + (if (this % 60 >= 30) 1 else 0)
    val durationInSeconds = 60 * durationInMinutes

    val from = LocalTime.now()
    val to = from.plusSeconds(durationInSeconds.toLong())

    val formatter = DateTimeFormatter.ofPattern(DatePattern.PATTERN_4.value)

    return "%s - %s".format(
        from.format(formatter),
        to.format(formatter)
    )
}

fun Int.formatDuration(): String {
    val durationInMinutes = this / 60 + if (this % 60 >= 30) 1 else 0
    val hours = durationInMinutes / 60
    val minutes = durationInMinutes % 60

    // Uses the same rounding, so 29 s falls to 0 and the fallback text, 30 s gives 1 min, and 5430
    // s gives 1 hour 31 min.
    return if (hours > 0 && minutes > 0) {
        "$hours час $minutes мин"
    } else if (hours > 0) {
        "$hours час"
    } else if (minutes > 0) {
        "$minutes мин"
    } else {
        "менее минуты"
    }
}

/**
 * Compares a single field only, so equal DAY_OF_MONTH values match even in different months.
 */
fun Calendar.isSameValue(other: Calendar, field: Int) = this[field] == other[field]

fun Calendar.format(pattern: DatePattern): String {
    val dateFormat = SimpleDateFormat(pattern.value, Locale.getDefault())
    return dateFormat.format(time)
}

fun Date.format(pattern: DatePattern): String {
    val dateFormat = SimpleDateFormat(pattern.value, Locale.getDefault())
    return dateFormat.format(this)
}

fun String.parseDate(pattern: DatePattern): Date? {
    return try {
        val dateFormat = SimpleDateFormat(pattern.value, Locale.getDefault())
        // Any parse failure is logged and becomes null; the default time zone applies here, unlike
        // in parseDateUtc.
        dateFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** As parseDate, reading the text as UTC (the bank's dates); null for a null or unreadable text. */
fun String.parseDateUtc(pattern: DatePattern): Date? = parseDateUtc(this, pattern)

/**
 * The separate JVM name avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("parseDateUtcOf")
fun parseDateUtc(value: String?, pattern: DatePattern): Date? = value?.let {
    runCatching { SimpleDateFormat(pattern.value, Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(it) }.getOrNull()
}

fun timeWithOffset(time: LocalTime, offset: Int, pattern: DatePattern): String {
    // The offset is in seconds and wraps around midnight.
    val timeWithOffset = time.plusSeconds(offset.toLong())
    return timeWithOffset.format(DateTimeFormatter.ofPattern(pattern.value))
}

fun Long.toOtpTimer(): Timer {
    val millis: Long = this
    val correctedMillis = if (millis < 0) {
        0L
    } else {
        millis
    }

    return Timer(
        0,
        0,
        (correctedMillis / TimeUnit.MINUTES.toMillis(1)).toInt(),
        (correctedMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()
    )
}

fun Long.toTimer(): Timer {
    val millis: Long = this
    val correctedMillis = if (millis < 0) {
        0L
    } else {
        millis
    }

    // Negative input is clamped to zero; 90,061,000 ms splits into 1 day, 1 h, 1 min, 1 s.
    return Timer(
        (correctedMillis / TimeUnit.DAYS.toMillis(1)).toInt(),
        (correctedMillis % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt(),
        (correctedMillis % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt(),
        (correctedMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()
    )
}
