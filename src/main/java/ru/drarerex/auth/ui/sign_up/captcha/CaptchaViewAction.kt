/*
 * Sealed set of user inputs on the captcha step: an edited captcha field value, plus retry,
 * tech-support and main-action clicks.
 */
package ru.drarerex.auth.ui.sign_up.captcha

import ru.drarerex.core.model.entity.InputTextFieldState

internal sealed class CaptchaViewAction {

    data class OnCaptchaValueChange(val value: InputTextFieldState): CaptchaViewAction()

    data object OnRetryClick: CaptchaViewAction()

    data object OnTechSupportClick: CaptchaViewAction()

    data object OnActionClick: CaptchaViewAction()
}
