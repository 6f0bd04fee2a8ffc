/*
 * Converts between strings, Date, Calendar and epoch milliseconds using DatePattern. A new
 * SimpleDateFormat is built per call with the device's default locale, so month and weekday names
 * follow that locale.
 */
package ru.drarerex.core_ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Any parse failure is printed and turned into null rather than thrown.
 */
fun String.parseDate(pattern: DatePattern): Date? {
    return try {
        SimpleDateFormat(pattern.value, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Date.format(pattern: DatePattern): String {
    return SimpleDateFormat(pattern.value, Locale.getDefault()).format(this)
}

fun Calendar.format(pattern: DatePattern): String {
    return SimpleDateFormat(pattern.value, Locale.getDefault()).format(time)
}

/**
 * Treats the receiver as epoch milliseconds.
 */
fun Long.formatDate(pattern: DatePattern): String {
    return Date(this).format(pattern)
}

/**
 * Compares only the given Calendar field, so dates in different months of one year match on
 * Calendar.YEAR.
 */
fun Calendar.isSameValue(other: Calendar, field: Int): Boolean {
    return get(field) == other.get(field)
}
