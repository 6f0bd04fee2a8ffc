// Stand-in for the input-mask-android library (com.redmadrobot.inputmask), which no reachable registry
// serves: a text watcher that formats a field by a mask and reports the value without the mask's
// characters. Only what the app calls. Mask syntax: characters outside brackets are shown but not
// extracted; inside [ ]: 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter
// or digit, - an optional one, … repeats the slot before it, and a custom Notation's character.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.model.Notation

open class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String> = emptyList(),
    private val customNotations: List<Notation> = emptyList(),
    private val affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    private val autocomplete: Boolean = true,
    private val autoskip: Boolean = false,
    private val field: EditText,
    private val listener: TextWatcher? = null,
    var valueListener: ValueListener? = null,
    private val formatNewValue: Boolean = true,
    private val shouldFormatNewValueCaretPosition: Boolean = false,
) : TextWatcher, View.OnFocusChangeListener {

    constructor(format: String, field: EditText, valueListener: ValueListener?) :
        this(format, emptyList(), field = field, valueListener = valueListener)

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {}

        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) =
            onTextChanged(maskFilled, extractedValue, formattedValue)
    }

    /** What a mask made of an input: the text shown, the value taken and whether every required slot is filled. */
    class Result(val formatted: String, val extracted: String, val filled: Boolean, val taken: Int)

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val result = apply(s.toString())
        if (result.formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, result.formatted)
            editing = false
            field.setSelection(field.text.length)
        }
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted, "")
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && field.text.isEmpty()) {
            field.setText(leadingLiterals(primaryFormat))
        }
    }

    /** Formats the input by the mask that fits it best. */
    fun apply(input: String): Result {
        val results = (listOf(primaryFormat) + affineFormats).map { format(it, input) }
        return when (affinityCalculationStrategy) {
            AffinityCalculationStrategy.PREFIX -> results.maxByOrNull { it.taken }!!
            AffinityCalculationStrategy.WHOLE_STRING -> results.maxByOrNull { it.extracted.length }!!
        }
    }

    private class Slot(val accepts: (Char) -> Boolean, val optional: Boolean, val repeats: Boolean)

    private fun slotOf(c: Char): Slot? {
        customNotations.firstOrNull { it.character == c }?.let { n -> return Slot({ it in n.characterSet }, n.isOptional, false) }
        return when (c) {
            '0' -> Slot(Char::isDigit, false, false)
            '9' -> Slot(Char::isDigit, true, false)
            'A' -> Slot(Char::isLetter, false, false)
            'a' -> Slot(Char::isLetter, true, false)
            '_' -> Slot(Char::isLetterOrDigit, false, false)
            '-' -> Slot(Char::isLetterOrDigit, true, false)
            else -> null
        }
    }

    /** The mask as a list of literal characters (Char) and slots. */
    private fun tokens(format: String): List<Any> {
        val tokens = ArrayList<Any>()
        var inside = false
        for (c in format) {
            when {
                c == '[' -> inside = true
                c == ']' -> inside = false
                inside && c == '…' -> (tokens.lastOrNull() as? Slot)?.let { tokens[tokens.size - 1] = Slot(it.accepts, true, true) }
                inside -> slotOf(c)?.let { tokens.add(it) }
                else -> tokens.add(c)
            }
        }
        return tokens
    }

    private fun leadingLiterals(format: String) = tokens(format).takeWhile { it is Char }.joinToString("")

    private fun format(format: String, input: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var filled = true
        var i = 0
        val tokens = tokens(format)
        var t = 0
        while (t < tokens.size) {
            val token = tokens[t]
            if (token is Char) {
                if (i >= input.length) break
                formatted.append(token)
                if (input[i] == token) i++
                t++
                continue
            }
            val slot = token as Slot
            while (i < input.length && !slot.accepts(input[i])) i++
            if (i < input.length) {
                formatted.append(input[i])
                extracted.append(input[i])
                i++
                if (!slot.repeats) t++
            } else {
                if (!slot.optional) filled = false
                break
            }
        }
        if (tokens.drop(t).any { it is Slot && !it.optional }) filled = false
        return Result(formatted.toString(), extracted.toString(), filled, i)
    }

    companion object {
        /** Attaches a listener of the mask to the field, as its text watcher and focus listener. */
        fun installOn(field: EditText, primaryFormat: String): MaskedTextChangedListener =
            MaskedTextChangedListener(primaryFormat, field = field).also {
                field.addTextChangedListener(it)
                field.onFocusChangeListener = it
            }
    }
}
