/*
 * Side effects a captcha view model emits, currently only navigation requests.
 */
package ru.drarerex.auth.ui.recovery.captcha

import ru.drarerex.auth.model.SignInNavigationAction

sealed class CaptchaSideEffect {

    data class OnNavigationAction(val action: SignInNavigationAction) : CaptchaSideEffect()
}
