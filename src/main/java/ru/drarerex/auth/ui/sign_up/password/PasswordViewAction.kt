/*
 * Closed set of view actions: a digit press carrying its string, a backspace press, and a retry
 * press.
 */
package ru.drarerex.auth.ui.sign_up.password

sealed class PasswordViewAction {
    data class OnDigitClick(val digit: String) : PasswordViewAction()

    data object OnBackspaceClick : PasswordViewAction()

    data object OnRetryClick : PasswordViewAction()
}
