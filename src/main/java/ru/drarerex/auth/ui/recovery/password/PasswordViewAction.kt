/*
 * User intents sent from the screen: a pressed digit, a backspace, or a support request.
 */
package ru.drarerex.auth.ui.recovery.password

sealed class PasswordViewAction {
    data class OnDigitClick(val digit: String) : PasswordViewAction()
    data object OnBackspaceClick : PasswordViewAction()
    data object OnTechSupportClick : PasswordViewAction()
}
