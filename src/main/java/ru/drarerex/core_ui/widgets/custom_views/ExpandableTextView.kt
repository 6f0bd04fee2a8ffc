/*
 * Keeps the whole text in fullText, and show picks what the base TextView displays. It shows the
 * whole text when expanded, short enough or null; otherwise it shows the first trimLength
 * characters plus ELLIPSIS and trimText. setText, a click and a new customizer each end in show.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows at most trimLength characters followed by "… " and trimText. A tap
 * shows the whole text; another tap shortens it again. onCustomizeSpannable may style the shortened
 * text; it gets the whole shown text and the trimText at its end.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var trimLength: Int = DEFAULT_TRIM_LENGTH
    var trimText: CharSequence = DEFAULT_TRIM_TEXT
    var isExpanded: Boolean = false
        private set

    private var fullText: CharSequence? = null
    private var bufferType: BufferType = BufferType.NORMAL
    private var onCustomizeSpannable: ((Spannable, CharSequence) -> Unit)? = null
    private var ready = false

    init {
        setOnClickListener {
            if (isTrimmable()) {
                isExpanded = !isExpanded
                show()
            }
        }
        // ready is false while the base constructor runs, so text set from XML goes straight to
        // super. This line then passes that text through setText to store it as fullText.
        ready = true
        setText(text, bufferType)
    }

    fun setOnCustomizeSpannable(listener: (Spannable, CharSequence) -> Unit) {
        onCustomizeSpannable = listener
        show()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready) {
            super.setText(text, type)
            return
        }
        // isExpanded is not reset, so new text keeps the current expanded or shortened state.
        fullText = text
        bufferType = type ?: BufferType.NORMAL
        show()
    }

    /**
     * The text must be strictly longer than trimLength. With trimLength 240, a 240-character text
     * is shown whole, while a 300-character one becomes 240 characters plus "… more", 246 in all.
     */
    private fun isTrimmable() = (fullText?.length ?: 0) > trimLength

    private fun show() {
        val text = fullText
        if (text == null || isExpanded || !isTrimmable()) {
            super.setText(text, bufferType)
            return
        }
        val shown = SpannableStringBuilder(text, 0, trimLength).append(ELLIPSIS).append(trimText)
        onCustomizeSpannable?.invoke(shown, trimText)
        super.setText(shown, BufferType.SPANNABLE)
    }

    private companion object {
        const val DEFAULT_TRIM_LENGTH = 240
        const val DEFAULT_TRIM_TEXT = "more"
        const val ELLIPSIS = "… "
    }
}
