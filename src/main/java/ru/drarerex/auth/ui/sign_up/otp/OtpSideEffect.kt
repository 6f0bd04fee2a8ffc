/*
 * Defines events sent out of the OTP screen; the only case wraps a sign-up navigation action.
 */
package ru.drarerex.auth.ui.sign_up.otp

import ru.drarerex.auth.model.SignUpNavigationAction

internal sealed class OtpSideEffect {

    data class OnNavigationAction(
        val action: SignUpNavigationAction,
    ) : OtpSideEffect()

}
