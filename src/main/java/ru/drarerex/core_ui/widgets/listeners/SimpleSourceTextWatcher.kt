package ru.drarerex.core_ui.widgets.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** A TextWatcher that reports the text after each change together with the view it watches. */
open class SimpleSourceTextWatcher<T : TextView>(
    private val onTextChanged: (String, T) -> Unit,
    private val source: T,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty(), source)
    }
}
