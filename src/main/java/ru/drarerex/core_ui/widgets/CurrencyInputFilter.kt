/*
 * Restricts a text field to an amount: filter applies the edit to a copy of the current text,
 * matches the whole result against the pattern, and keeps the edit only on a match; an empty field
 * also matches.
 */
package ru.drarerex.core_ui.widgets

import android.text.InputFilter
import android.text.Spanned

class CurrencyInputFilter(maxIntegerDigits: Int = 7, maxFractionDigits: Int = 2) : InputFilter {

    private val pattern = """([0-9]{1,$maxIntegerDigits}(([.,])|([.,][0-9]{0,$maxFractionDigits}))?)?""".toRegex()

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val textToInsert = source?.subSequence(start, end).toString()
        val textBeforeInserted = dest?.subSequence(0, dstart).toString()
        val textAfterInserted = dest?.subSequence(dend, dest.length).toString()
        val endTextAfterInsertion = "$textBeforeInserted$textToInsert$textAfterInserted"
        val isMatching = pattern.matches(endTextAfterInsertion)
        if (!isMatching) {
            // An empty source means a deletion, and returning the removed span keeps it; for
            // example, deleting the point from 1234567.5 would leave eight integer digits, so the
            // point stays.
            return if (source?.isNotEmpty() != true) {
                dest?.subSequence(dstart, dend)
            } else {
                ""
            }
        }
        return null
    }
}
