// Stand-in for com.redmadrobot:input-mask-android (not served): MaskedTextChangedListener, the
// TextWatcher that formats a field by a mask such as "+7 [000] [000] [00] [00]" ("0" inside brackets
// is one digit, the rest is literal) and reports the digits entered to its ValueListener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

open class MaskedTextChangedListener(
    val primaryFormat: String,
    val autocomplete: Boolean = true,
    val autoskip: Boolean = false,
    val field: EditText,
    val listener: TextWatcher? = null,
    val valueListener: ValueListener? = null,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    private var busy = false
    private val prefix = primaryFormat.substringBefore('[')
    private val slots = Regex("\\[([^]]*)]").findAll(primaryFormat).sumOf { it.groupValues[1].length }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (busy || s == null) return
        val text = s.toString()
        val digits = (if (prefix.isNotBlank() && text.startsWith(prefix.trim())) text.removePrefix(prefix.trim()) else text)
            .filter(Char::isDigit).take(slots)
        val formatted = format(digits)
        if (formatted != text) {
            busy = true
            s.replace(0, s.length, formatted)
            busy = false
        }
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(digits.length == slots, digits, formatted, "")
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && field.text.isNullOrEmpty()) field.setText(prefix)
    }

    private fun format(digits: String): String {
        if (digits.isEmpty()) return ""
        val out = StringBuilder()
        var i = 0
        var inSlot = false
        for (c in primaryFormat) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                inSlot -> if (i < digits.length) out.append(digits[i++]) else return out.toString()
                i < digits.length || (autoskip && i == digits.length && digits.length < slots) -> out.append(c)
            }
        }
        return out.toString().trimEnd()
    }
}
