/*
 * Defines the one-off events a confirm-password screen emits: a navigation action, password reset
 * success, and a request to ask for biometric agreement.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

import ru.drarerex.auth.model.SignInNavigationAction

sealed class ConfirmPasswordSideEffect {

    data class OnNavigationAction(val action: SignInNavigationAction) : ConfirmPasswordSideEffect()
    data object OnPasswordResetSuccess : ConfirmPasswordSideEffect()
    data object OnBiometricAgreementRequest : ConfirmPasswordSideEffect()
}
