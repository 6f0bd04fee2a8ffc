/*
 * One-off events for the confirm-password screen: a biometric agreement prompt, a sign-up
 * navigation action, an error, or a back-button toggle.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

import ru.drarerex.auth.model.SignUpNavigationAction

sealed class ConfirmPasswordSideEffect {

    data object ShowBiometricAgreement : ConfirmPasswordSideEffect()

    data class OnNavigationAction(val action: SignUpNavigationAction) : ConfirmPasswordSideEffect()

    /**
     * The message is nullable, so an error may arrive without text.
     */
    data class ShowError(val error: String?) : ConfirmPasswordSideEffect()

    data class BackButtonAvailability(val isAvailable: Boolean) : ConfirmPasswordSideEffect()

}
