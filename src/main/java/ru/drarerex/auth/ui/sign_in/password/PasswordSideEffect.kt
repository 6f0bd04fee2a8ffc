/*
 * Sealed set of three effects: one forwards a SignInNavigationAction, one is a biometric agreement
 * step carrying an isFinishing flag, and one is a biometric auth request with no data.
 */
package ru.drarerex.auth.ui.sign_in.password

import ru.drarerex.auth.model.SignInNavigationAction

internal sealed class PasswordSideEffect {
    data class OnNavigationAction(val action: SignInNavigationAction) : PasswordSideEffect()
    data class OnBiometricAgreementAction(val isFinishing: Boolean) : PasswordSideEffect()
    data object OnBiometricAuthAction : PasswordSideEffect()
}
