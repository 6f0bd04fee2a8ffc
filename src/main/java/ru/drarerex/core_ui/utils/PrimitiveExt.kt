/*
 * Formats distances, numbers, percentages and phone numbers as display strings, and parses color
 * strings. The Delimited variants run formatToShort first and then group its text with
 * formatWithThousandsDelimiter. formatPhone cuts its input through substringSafe, which clamps
 * indices with restrict. The DecimalFormat-based helpers use the default locale's decimal
 * separator.
 */
package ru.drarerex.core_ui.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.roundToInt
import ru.drarerex.core_ui.R

/**
 * Kilometers are used only when the value is at least 1000 and fractions is 1 or 2. Any other
 * fractions value, including null, prints rounded meters, with negatives shown as 0. For example,
 * 1500.0 gives 1.5 with the kilometer unit, while 1500.0 with fractions 3 gives 1500 with the
 * meter unit.
 */
fun Double.formatMetersToDistance(
    context: Context,
    fractions: Int? = 2,
    @StringRes mUnitRes: Int = R.string.distance_unit_meter,
    @StringRes kmUnitRes: Int = R.string.distance_unit_kilometer
): String {
    return when {
        // The # digits drop trailing zeros, so 2000 gives 2 and 1234 gives 1.23.
        this >= 1000 && fractions == 2 -> (DecimalFormat("0.##").format((this / 1000)) + " ${context.getString(kmUnitRes)}")
        this >= 1000 && fractions == 1 -> (DecimalFormat("0.#").format((this / 1000)) + " ${context.getString(kmUnitRes)}")
        else -> (maxOf(0, this.roundToInt()).toString() + " ${context.getString(mUnitRes)}")
    }
}

fun Int.formatMetersToDistance(
    context: Context,
    fractions: Int? = 2,
    @StringRes mUnitRes: Int = R.string.distance_unit_meter,
    @StringRes kmUnitRes: Int = R.string.distance_unit_kilometer
): String {
    return toDouble().formatMetersToDistance(
        context,
        fractions,
        mUnitRes,
        kmUnitRes
    )
}

/**
 * Always formats two decimals, then strips a whole-number .00 or ,00, so 5f gives 5 but 5.5f keeps
 * 5.50.
 */
fun Float.formatToShort(): String {
    val formatter = DecimalFormat("0.00")
    val formatted = formatter.format(this)
    return formatted.replace(".00", "").replace(",00", "")
}

/**
 * 1234567.5f passes through as 1234567.50 and comes back as 1 234 567.50.
 */
fun Float.formatToShortDelimited(): String {
    return formatToShort().formatWithThousandsDelimiter()
}

fun BigDecimal.formatToShort(): String {
    val formatter = DecimalFormat("0.00")
    val formatted = formatter.format(this)
    return formatted.replace(".00", "").replace(",00", "")
}

fun BigDecimal.formatToShortDelimited(): String {
    return formatToShort().formatWithThousandsDelimiter()
}

fun Double.formatToShort(): String {
    val formatter = DecimalFormat("0.00")
    val formatted = formatter.format(this)
    return formatted.replace(".00", "").replace(",00", "")
}

fun Double.formatToShortDelimited(): String {
    return formatToShort().formatWithThousandsDelimiter()
}

/**
 * Returns null instead of throwing, for example when value is null or not a number.
 */
fun DecimalFormat.formatSafe(value: Any?): String? {
    return try {
        format(value)
    } catch (e: Exception) {
        null
    }
}

/**
 * The integer part ends at the first '.' or, failing that, the first ','. The fraction keeps its
 * separator, so "1234567.5" becomes "1 234 567.5".
 */
fun String.formatWithThousandsDelimiter(): String {
    // Grouping reverses the digits, cuts threes from the right and reverses back: 1234 becomes
    // 4321, then 432 and 1, then 1 234. Without any separator the whole trimmed string is grouped
    // this way.
    val delimiterIndex =
        indexOf('.').takeIf { it >= 0 } ?: indexOf(',').takeIf { it >= 0 } ?: return trim().reversed().chunked(3).joinToString(" ").reversed()
    val number: String = substring(0, delimiterIndex)
    val fractional: String = substring(delimiterIndex)
    return number.trim().reversed().chunked(3).joinToString(" ").reversed() + fractional
}

/**
 * Uses the same grouping with blocks of the given size. A non-positive digits value makes chunked
 * throw, and the plain number is returned instead.
 */
fun Int.formatToDelimiter(digits: Int = 3): String {
    return try {
        this.toString().reversed().chunked(digits).joinToString(" ").reversed()
    } catch (e: Throwable) {
        this.toString()
    }
}

fun Number.formatToPercent(): String {
    return DecimalFormat("0.##").format(this) + "%"
}

/**
 * The %,d conversion accepts only integral Numbers such as Int or Long, and it inserts the
 * locale's grouping separator; any commas among those become spaces.
 */
fun Number.formatToSeparated(): String {
    return String.format("%,d", this).replace(",", " ")
}

/**
 * Both indices are clamped to 0..length, so "abc".substringSafe(5, 8) gives an empty string and
 * (1, 10) gives bc. A start after the end still throws.
 */
fun String.substringSafe(startIndex: Int, endIndex: Int): String {
    val safeStartIndex = startIndex.restrict(0, length)
    val safeEndIndex = endIndex.restrict(0, length)
    return substring(
        startIndex = safeStartIndex,
        endIndex = safeEndIndex
    )
}

/**
 * insertAt must lie in 0..length; "abcd".insert(2, "-") gives ab-cd.
 */
fun String.insert(
    insertAt: Int,
    s: String
) = substring(
    0,
    insertAt
) + s + substring(
    insertAt,
    length
)

fun Int.restrict(
    minLimit: Int,
    maxLimit: Int
): Int {
    return minOf(maxOf(minLimit, this), maxLimit)
}

/**
 * Cuts the input at fixed positions, dropping characters past them and skipping empty pieces, so
 * short input gives a partial result. With a plus, +79991234567 becomes +7 999 123-45-67.
 */
@JvmOverloads
fun String.formatPhone(delimiter: String = "-"): String {
    return buildString {
        if (startsWith("+")) {
            substringSafe(0, 2).takeIf { it.isNotEmpty() }?.let {
                append("$it ")
            }
            substringSafe(2, 5).takeIf { it.isNotEmpty() }?.let {
                append("$it ")
            }
            substringSafe(5, 8).takeIf { it.isNotEmpty() }?.let {
                append(it)
            }
            substringSafe(8, 10).takeIf { it.isNotEmpty() }?.let {
                append(delimiter + it)
            }
            substringSafe(10, 12).takeIf { it.isNotEmpty() }?.let {
                append(delimiter + it)
            }
        } else {
            // Input without a plus is read as ten digits after +7: 9991234567 becomes +7 (999)
            // 123-45-67, and an empty string gives +7.
            append("+7")
            substringSafe(0, 3).takeIf { it.isNotEmpty() }?.let {
                append(" ($it)")
            }
            substringSafe(3, 6).takeIf { it.isNotEmpty() }?.let {
                append(" $it")
            }
            substringSafe(6, 8).takeIf { it.isNotEmpty() }?.let {
                append(delimiter + it)
            }
            substringSafe(8, 10).takeIf { it.isNotEmpty() }?.let {
                append(delimiter + it)
            }
        }
    }
}

/**
 * A null or unparseable string falls back to the color resource defaultRes.
 */
fun String?.parseColor(context: Context, @ColorRes defaultRes: Int): Int {
    return try {
        Color.parseColor(this ?: "")
    } catch (e: Exception) {
        ContextCompat.getColor(context, defaultRes)
    }
}

/**
 * Has no fallback: an unparseable string makes Color.parseColor throw.
 */
fun String.toComposeColor(): androidx.compose.ui.graphics.Color {
    val androidColor: Int = Color.parseColor(this)
    return androidx.compose.ui.graphics.Color(androidColor)
}
