/*
 * User inputs from the confirm-password screen: keypad digit and backspace presses, a retry tap,
 * and the answer to the biometric agreement prompt.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

sealed class ConfirmPasswordViewAction {

    data class OnDigitClick(val digit: String) : ConfirmPasswordViewAction()

    data object OnBackspaceClick : ConfirmPasswordViewAction()

    data object OnRetryClick : ConfirmPasswordViewAction()

    data class OnBiometricAgreement(val isAgree: Boolean) : ConfirmPasswordViewAction()

}
