/*
 * Handles key events for a focusable element: it clears focus when Back is pressed and ignores
 * every other key.
 */
package ru.drarerex.bonus_plus.ui.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

internal class KeyEventHandler(
    private val focusManager: FocusManager
) : (KeyEvent) -> Boolean {

    override fun invoke(it: KeyEvent): Boolean {
        return onKeyEvent(it)
    }

    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        return when (keyEvent.key) {
            Key.Back -> {
                focusManager.clearFocus()
                // Back clears focus but returns false, so the event is not consumed and other
                // handlers can still receive it.
                false
            }

            else -> false
        }
    }

}
