/*
 * Chat input bar holding an attachment button, a text field, a send button and a progress overlay.
 * Each constructor calls init, which inflates the layout before any attribute is applied. Callers
 * listen through the three nullable lambdas and drive the view through isAttachmentAddingEnabled,
 * isSending and clearTextInput.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ViewChatInputBinding
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class ChatInputView : ConstraintLayout {

    private lateinit var binding: ViewChatInputBinding

    /**
     * The setter writes to binding, so it may only run after init has inflated it; an earlier
     * assignment throws because binding is lateinit.
     */
    var isAttachmentAddingEnabled: Boolean = false
        set(value) {
            field = value
            updateAttachmentAddingAvailability()
        }

    var isSending: Boolean = false
        set(value) {
            field = value
            updateSendingState()
        }

    var onAddAttachmentClick: (() -> Unit)? = null
    var onSendClick: (() -> Unit)? = null
    var onTextInput: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun applyAttrs(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChatInputView,
            0, 0
        )
        try {
            // The current value is passed as the default, so when the attribute is absent the
            // setter still runs and applies false to the button.
            isAttachmentAddingEnabled = typedArray.getBoolean(
                R.styleable.ChatInputView_attachmentAddingEnabled,
                isAttachmentAddingEnabled
            )
        } finally {
            // A TypedArray has to be recycled after use, even if reading it fails.
            typedArray.recycle()
        }
    }

    private fun init(attrs: AttributeSet?) {
        binding = ViewChatInputBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let { applyAttrs(it) }
        binding.addAttachmentButton.setOnClickListener { onAddAttachmentClick?.invoke() }
        binding.editText.addTextChangedListener(SimpleTextWatcher(::onTextChange))
        // Send starts disabled because the field starts empty; onTextChange enables it once the
        // text has a non-whitespace character, so "  " keeps it off.
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener { onSendClick?.invoke() }
    }

    private fun onTextChange(input: String) {
        binding.sendButton.isEnabled = !input.isBlank()
        onTextInput?.invoke(input)
    }

    private fun updateAttachmentAddingAvailability() {
        binding.addAttachmentButton.isEnabled = isAttachmentAddingEnabled
    }

    /**
     * Only the overlay visibility changes here; the enabled state of both buttons is left as it
     * was.
     */
    private fun updateSendingState() {
        if (isSending) {
            binding.progressLayout.visibility = VISIBLE
        } else {
            binding.progressLayout.visibility = GONE
        }
    }

    fun clearTextInput() {
        binding.editText.setText(null)
    }

}
