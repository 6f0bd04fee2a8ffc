/*
 * TransformationMethod that linkifies web URLs in a TextView and routes link clicks to a callback.
 */
package ru.drarerex.core_ui.widgets

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import ru.drarerex.core_ui.utils.setUrlHandler

class LinkTransformationMethod(private val onLinkClick: (link: String) -> Unit) :
    TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (view !is TextView) return source
        // Linkify edits the view's current text, not source, so the returned value is view.text.
        Linkify.addLinks(view, Linkify.WEB_URLS)
        (view.text as? Spannable)?.setUrlHandler(onLinkClick) ?: return source
        return view.text
    }

    /**
     * Focus changes need no action.
     */
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
    }
}
