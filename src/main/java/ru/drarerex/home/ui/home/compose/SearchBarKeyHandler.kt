package ru.drarerex.home.ui.home.compose

import android.view.KeyEvent

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key

import androidx.compose.ui.focus.FocusManager

// Clears the focus on the matching key; the event is never consumed
internal class SearchBarKeyHandler(
    private val focusManager: FocusManager,
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {
    override operator fun invoke(it: androidx.compose.ui.input.key.KeyEvent): Boolean {
        return onKeyEvent(it.nativeKeyEvent)
    }

    /**
     * Any key that fails the Key.Back comparison passes through with no effect.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        if (androidx.compose.ui.input.key.KeyEvent(keyEvent).key == Key.Back) {
            focusManager.clearFocus()
        }
        return false
    }
}
