/*
 * One-off captcha screen event that carries a sign-in navigation action outward.
 */
package ru.drarerex.auth.ui.sign_in.captcha

import ru.drarerex.auth.model.SignInNavigationAction

sealed class CaptchaSideEffect {
    data class OnNavigationAction(val action: SignInNavigationAction) : CaptchaSideEffect()
}
