/*
 * Defines the user inputs a confirm-password screen sends to its handler: digit and backspace key
 * presses, a biometric consent answer, success-dialog taps and tech-support taps.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

sealed class ConfirmPasswordViewAction {

    data class OnDigitClick(val digit: String) : ConfirmPasswordViewAction()
    data class OnBiometricAgreementAction(val isAgree: Boolean) : ConfirmPasswordViewAction()

    data object OnBackspaceClick : ConfirmPasswordViewAction()
    data object OnSuccessDialogClick : ConfirmPasswordViewAction()
    data object OnTechSupportClick : ConfirmPasswordViewAction()
}
