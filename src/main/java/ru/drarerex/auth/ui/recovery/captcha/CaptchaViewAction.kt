/*
 * User intents the captcha screen sends to its view model, including typed captcha input.
 */
package ru.drarerex.auth.ui.recovery.captcha

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class CaptchaViewAction {
    data class OnCaptchaValueChange(val value: InputTextFieldState): CaptchaViewAction()
    data object OnRetryClick : CaptchaViewAction()
    data object OnTechSupportClick : CaptchaViewAction()
    data object OnActionClick : CaptchaViewAction()
}
