/*
 * A link span that hands its URL to a callback instead of opening it, and draws the link without
 * an underline.
 */
package ru.drarerex.le_click.widgets

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class CustomNoUnderlineURLSpan(
    url: String,
    private val onLink: (String) -> Unit
) : URLSpan(url) {

    override fun onClick(widget: View) {
        onLink.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This runs after super, which turns the underline on, while the link color set by super
        // is kept.
        ds.isUnderlineText = false
    }
}
