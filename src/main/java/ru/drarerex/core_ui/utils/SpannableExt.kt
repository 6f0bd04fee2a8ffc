/*
 * Swaps URL, quote and bullet spans on a Spannable for replacements over the same start and end.
 * URL spans become CustomURLSpan objects carrying the callback, and quote and bullet spans get
 * resource-based colors and sizes. Each method reads the span array before changing anything, then
 * removes each old span before setting its replacement.
 */
package ru.drarerex.core_ui.utils

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.style.BulletSpan
import android.text.style.QuoteSpan
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan

fun Spannable.setUrlHandler(callback: (String) -> Unit) {
    val spans = getSpans(0, length, URLSpan::class.java)
    spans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val url = span.url
        this.removeSpan(span)
        this.setSpan(CustomURLSpan(url, callback), start, end, 0)
    }
}

fun Spannable.stylizeQuotes(context: Context) {
    val spans: Array<QuoteSpan> = getSpans(0, length, QuoteSpan::class.java)
    for (span in spans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        removeSpan(span)
        // The constructor taking stripe width and gap exists only from API 28 (P), so older
        // versions set only the color. Dimensions are truncated to whole pixels.
        setSpan(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                QuoteSpan(
                    ContextCompat.getColor(context, R.color.grey_1d1d1b)
                )
            else
                QuoteSpan(
                    ContextCompat.getColor(context, R.color.grey_1d1d1b),
                    context.resources.getDimension(R.dimen.size_2)
                        .toInt(),
                    context.resources.getDimension(R.dimen.size_12).toInt()
                ),
            start,
            end,
            0
        )
    }
}

fun Spannable.stylizeBullets(context: Context) {
    val spans: Array<BulletSpan> = getSpans(0, length, BulletSpan::class.java)
    for (span in spans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        removeSpan(span)
        // From API 28 (P) the third argument sets the bullet radius; older versions get only the
        // gap and color.
        setSpan(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) BulletSpan(
                context.resources.getDimension(R.dimen.size_12).toInt(),
                ContextCompat.getColor(context, R.color.grey_1d1d1b)
            ) else BulletSpan(
                context.resources.getDimension(R.dimen.size_12).toInt(),
                ContextCompat.getColor(context, R.color.grey_1d1d1b),
                context.resources.getDimension(R.dimen.size_3).toInt()
            ),
            start,
            end,
            0
        )
    }
}
