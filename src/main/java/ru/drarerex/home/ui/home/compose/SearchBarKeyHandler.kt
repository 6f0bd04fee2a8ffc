package ru.drarerex.home.ui.home.compose

import android.view.KeyEvent

import k2.b_2
import k2.c_2
import k2.e_2

import androidx.compose.ui.focus.FocusManager

// Clears the focus on the matching key; the event is never consumed
internal class SearchBarKeyHandler(
    private val focusManager: FocusManager,
) : Function1<c_2, Boolean> {
    override operator fun invoke(it: c_2): Boolean {
        return onKeyEvent(it.f())
    }

    /**
     * Any key that fails the b_2.G comparison passes through with no effect.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        if (b_2.G(e_2.a(keyEvent), b_2.a.b())) {
            focusManager.clearFocus()
        }
        return false
    }
}
