/*
 * Holds everything the captcha screen draws as one immutable value; the screen only reads it, so
 * an update means passing a new copy.
 */
package ru.drarerex.auth.ui.sign_up.captcha

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthCaptchaMetadataCaptcha

/**
 * Only screenState is required. captcha stays null until an image is set.
 */
data class CaptchaScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val captcha: AuthCaptchaMetadataCaptcha? = null,
    val captchaInput: InputTextFieldState = InputTextFieldState(),
    val actionAvailability: Boolean = false,
)
