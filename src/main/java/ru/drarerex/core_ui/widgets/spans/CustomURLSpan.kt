package ru.drarerex.core_ui.widgets.spans

import android.text.style.URLSpan
import android.view.View

/** A link span that hands its url to the callback instead of opening it. */
class CustomURLSpan(url: String, private val callback: (String) -> Unit) : URLSpan(url) {

    override fun onClick(widget: View) {
        callback(url)
    }
}
