/*
 * A checkbox row made of an icon and HTML-formatted text, with link taps passed to onLinkClick
 * through setUrlHandler. Tapping clickableView flips the private state, swaps the icon and reports
 * the new value through onCheckBoxClick. isChecked(Int) sets the state from outside without
 * calling the callback. All three constructors inflate the same binding and attach the same
 * listener, so binding is ready before any setter runs.
 */
package ru.drarerex.save_time.widgets

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ViewSaveTimeCheckBoxBinding

class SaveTimeCheckBoxView: ConstraintLayout {

    constructor(context: Context) : super(context) {
        binding = ViewSaveTimeCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        binding.clickableView.setOnClickListener { setChecked() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewSaveTimeCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        binding.clickableView.setOnClickListener { setChecked() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewSaveTimeCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        binding.clickableView.setOnClickListener { setChecked() }
    }

    private lateinit var binding: ViewSaveTimeCheckBoxBinding

    var onCheckBoxClick: ((checked: Boolean) -> Unit)? = null
    var onLinkClick: ((url: String) -> Unit)? = null

    private var isChecked = false

    fun setName(text: String?) {
        // Null text is shown as empty. The movement method is needed for link spans to receive
        // taps.
        binding.bodyTextView.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        // If the rendered text is not Spannable, no handler is attached and links report nothing
        // to onLinkClick.
        val spannable = binding.bodyTextView.text as? Spannable
        if(spannable != null) {
            spannable.setUrlHandler { onLinkClick?.invoke(it) }
        }
    }

    /**
     * Only 1 counts as checked; 0, 2 or a negative value all show the empty icon.
     */
    fun isChecked(isChecked: Int) {
        this.isChecked = isChecked == 1
        if(isChecked == 1) {
            binding.checkboxImageView.setImageResource(R.drawable.pict_check_box_purple_16)
        } else {
            binding.checkboxImageView.setImageResource(R.drawable.pict_check_box_purple_16_empty)
        }
    }

    /**
     * The callback receives the new value. Example: starting unchecked, a tap calls invoke(true),
     * shows the filled icon, then sets isChecked to true.
     */
    private fun setChecked() {
        if(isChecked) {
            onCheckBoxClick?.invoke(false)
            binding.checkboxImageView.setImageResource(R.drawable.pict_check_box_purple_16_empty)
        } else {
            onCheckBoxClick?.invoke(true)
            binding.checkboxImageView.setImageResource(R.drawable.pict_check_box_purple_16)
        }
        // The flip comes last so both branches above read the old state.
        isChecked = !isChecked
    }

}
