/*
 * Parses possibly null HTML into trimmed styled text, then restyles quotes and bullets on a
 * Spannable result. @JvmName keeps the delegating Context extension from clashing.
 */
package ru.drarerex.core_ui.utils

import android.content.Context
import android.text.Spannable
import androidx.core.text.HtmlCompat

fun fromHtml(context: Context, source: String?): CharSequence {
    val result = HtmlCompat.fromHtml(source.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
    if (result is Spannable) result.stylizeQuotes(context)
    if (result is Spannable) result.stylizeBullets(context)
    return result
}

@JvmName("fromHtmlExt")
fun Context.fromHtml(source: String?): CharSequence = fromHtml(this, source)
