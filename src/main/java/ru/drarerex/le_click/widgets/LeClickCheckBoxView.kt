/*
 * A custom row with a checkbox icon and HTML text whose links are routed to onLinkClick. Each
 * constructor wires the same tap handler on clickableView. Taps flip a private flag, swap the icon
 * and report the new value through onCheckBoxClick, while isChecked(Int) sets the state from
 * outside without notifying the listener. The binding is created in a property initializer, which
 * runs after the super call and before each constructor body, so it is ready when the listener is
 * attached.
 */
package ru.drarerex.le_click.widgets

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ViewLeClickCheckBoxBinding

class LeClickCheckBoxView : ConstraintLayout {

    private var isChecked = false

    /**
     * It receives the new state, true after checking and false after unchecking.
     */
    var onCheckBoxClick: ((Boolean) -> Unit)? = null
    var onLinkClick: ((String) -> Unit)? = null

    /**
     * Passing true attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = ViewLeClickCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        binding.clickableView.setOnClickListener { setChecked() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.clickableView.setOnClickListener { setChecked() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.clickableView.setOnClickListener { setChecked() }
    }

    // Toggles the state, notifies the listener and swaps the checkbox icon
    private fun setChecked() {
        isChecked = if (isChecked) {
            onCheckBoxClick?.invoke(false)
            binding.checkboxImageView.setImageResource(R.drawable.pict_cbx_purple_16_inactive)
            false
        } else {
            onCheckBoxClick?.invoke(true)
            binding.checkboxImageView.setImageResource(R.drawable.pict_cbx_purple_16_active)
            true
        }
    }

    /**
     * Updates both the icon and the private flag, so the next tap toggles from the new
     * value. 1 means checked; any other value means unchecked.
     */
    fun isChecked(isChecked: Int) {
        this.isChecked = isChecked == 1
        if (isChecked == 1) {
            binding.checkboxImageView.setImageResource(R.drawable.pict_cbx_purple_16_active)
        } else {
            binding.checkboxImageView.setImageResource(R.drawable.pict_cbx_purple_16_inactive)
        }
    }

    fun setCheckBoxVisibility(isVisible: Boolean) {
        // GONE also drops the icon's space from the layout, unlike INVISIBLE.
        binding.checkboxImageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setName(text: String) {
        binding.bodyTextView.text = fromHtml(context, text)
        // Without LinkMovementMethod, taps on link spans in the TextView would not reach their
        // click handlers.
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.bodyTextView.text as? Spannable)?.apply {
            // The lambda reads onLinkClick only when it runs, so the listener can be assigned
            // after setName. The handler is set only when the parsed text is Spannable.
            this.setUrlHandler {
                onLinkClick?.invoke(it)
            }
        }
    }
}
