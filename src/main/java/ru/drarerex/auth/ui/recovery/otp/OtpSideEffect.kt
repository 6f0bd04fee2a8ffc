/*
 * Single kind of one-off event the OTP screen emits: a sign-in navigation action to carry out.
 */
package ru.drarerex.auth.ui.recovery.otp

import ru.drarerex.auth.model.SignInNavigationAction

sealed class OtpSideEffect {

    data class OnNavigationAction(
        val action: SignInNavigationAction
    ) : OtpSideEffect()

}
