/*
 * Holds a Compose text field's value, a focus-request flag and an optional error as immutable
 * state; each method returns a changed copy, and changing the text drops any error.
 */
package ru.drarerex.core.model.entity

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class InputTextFieldState(
    val value: TextFieldValue = TextFieldValue("", TextRange.Zero),
    val requestFocus: Boolean = false,
    val error: String? = null,
) {

    fun clearInput(): InputTextFieldState {
        return copy(value = TextFieldValue("", TextRange.Zero), error = null)
    }

    fun clearInput(error: String?): InputTextFieldState {
        return copy(value = TextFieldValue("", TextRange.Zero), error = error)
    }

    /**
     * A null range keeps newValue's own selection; the error survives only when the text is
     * unchanged, as on a cursor move.
     */
    fun updateText(newValue: TextFieldValue, range: TextRange? = null): InputTextFieldState {
        return copy(
            value = newValue.copy(selection = range ?: newValue.selection),
            error = if (value.text != newValue.text) null else error
        )
    }

    /**
     * With no range the cursor goes after the last character, so "abc" gives TextRange(3).
     */
    fun updateText(newText: String, range: TextRange? = null): InputTextFieldState {
        return copy(
            value = TextFieldValue(newText, range ?: TextRange(newText.length)),
            error = if (value.text != newText) null else error
        )
    }
}
