package ru.drarerex.core_ui.widgets.listeners

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that reports only the text after each change, as a String. */
open class SimpleTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty())
    }
}
