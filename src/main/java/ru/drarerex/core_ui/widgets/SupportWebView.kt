/*
 * A WebView whose every constructor hands the superclass a context made by getFixedContext instead
 * of the caller's, passing the other parameters through unchanged.
 */
package ru.drarerex.core_ui.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class SupportWebView : WebView {

    constructor(context: Context) : super(getFixedContext(context))
    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context),
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        getFixedContext(context),
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        privateBrowsing: Boolean
    ) : super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing)

    companion object {

        // Derives a new context from the given one via createConfigurationContext with a
        // default-constructed Configuration; it runs before super, so the WebView is built on the
        // derived context.
        private fun getFixedContext(context: Context): Context {
            return context.createConfigurationContext(Configuration())
        }
    }
}
