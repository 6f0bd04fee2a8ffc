/*
 * One-shot OTP screen effects; the only kind wraps a sign-in navigation action.
 */
package ru.drarerex.auth.ui.sign_in.otp

import ru.drarerex.auth.model.SignInNavigationAction

sealed class OtpSideEffect {

    data class OnNavigationAction(
        val action: SignInNavigationAction
    ) : OtpSideEffect()

}
