/*
 * Sealed set of password-screen inputs; only two cases carry data and the rest are data objects,
 * so an exhaustive when needs no else branch.
 */
package ru.drarerex.auth.ui.sign_in.password

internal sealed class PasswordViewAction {
    /**
     * Carries isFinishing alongside the accepted answer, as the agreement side effect also does.
     */
    data class OnBiometricAgreementResult(val accepted: Boolean, val isFinishing: Boolean) :
        PasswordViewAction()

    data class OnDigitClick(val digit: String) : PasswordViewAction()
    data object OnBiometricAuthSucceeded : PasswordViewAction()
    data object OnRetryClick : PasswordViewAction()
    data object OnBackspaceClick : PasswordViewAction()
    data object OnTechSupportClick : PasswordViewAction()
    data object OnFingerPrintClick : PasswordViewAction()
    data object OnForgotPasswordClick : PasswordViewAction()
    data object OnLogoutClick : PasswordViewAction()
}
