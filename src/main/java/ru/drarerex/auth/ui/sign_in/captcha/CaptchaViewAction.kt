/*
 * User inputs the captcha screen can send: edits carrying the whole InputTextFieldState, plus
 * action, retry and tech-support clicks.
 */
package ru.drarerex.auth.ui.sign_in.captcha

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class CaptchaViewAction {
    data class OnCaptchaValueChange(val value: InputTextFieldState) : CaptchaViewAction()

    data object OnActionClick : CaptchaViewAction()

    data object OnRetryClick : CaptchaViewAction()

    data object OnTechSupportClick : CaptchaViewAction()
}
