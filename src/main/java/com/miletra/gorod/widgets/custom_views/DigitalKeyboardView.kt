/*
 * Numeric keypad view that inflates its layout into itself and turns taps into callbacks. Digit
 * taps go to onInput, and backspace goes to onBackspace. The callbacks are nullable fields read at
 * click time, so the host can assign them after construction, and a null callback makes the tap do
 * nothing. The fingerprint button is made visible and wired only when initFingerPrint is called.
 */
package com.miletra.gorod.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout

import com.miletra.gorod.databinding.ViewDigitalKeyboardBinding

import ru.drarerex.core_ui.utils.visible

class DigitalKeyboardView : LinearLayout {

    /**
     * Set in initView, which every constructor calls, so it is ready before any public method
     * runs.
     */
    private lateinit var binding: ViewDigitalKeyboardBinding

    var onInput: ((String) -> Unit)? = null
    var onBackspace: (() -> Unit)? = null
    var onFingerPrintClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Passing true attaches the inflated layout as children of this LinearLayout.
        binding = ViewDigitalKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

        val buttons = arrayOf<Button>(
            binding.keyboard0Button,
            binding.keyboard1Button,
            binding.keyboard2Button,
            binding.keyboard3Button,
            binding.keyboard4Button,
            binding.keyboard5Button,
            binding.keyboard6Button,
            binding.keyboard7Button,
            binding.keyboard8Button,
            binding.keyboard9Button
        )

        // Each digit button reports its own label as the input
        for (button in buttons) {
            button.setOnClickListener { onInput?.invoke(button.text.toString()) }
        }

        binding.keyboardBackspaceButton.setOnClickListener { onBackspace?.invoke() }
    }

    fun initFingerPrint() {
        with(binding) {
            fingerPrintImageButton.visible()
            fingerPrintImageButton.setOnClickListener { onFingerPrintClick?.invoke() }
        }
    }
}
