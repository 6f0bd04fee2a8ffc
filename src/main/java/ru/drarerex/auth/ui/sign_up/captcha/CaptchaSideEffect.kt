/*
 * Sealed set of one-off effects for the captcha step; its single case wraps a sign-up navigation
 * action to pass on.
 */
package ru.drarerex.auth.ui.sign_up.captcha

import ru.drarerex.auth.model.SignUpNavigationAction

internal sealed class CaptchaSideEffect {

    data class OnNavigationAction(val action: SignUpNavigationAction): CaptchaSideEffect()
}
