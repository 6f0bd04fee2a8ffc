/*
 * Holds everything CaptchaScreen draws: screen state, texts, captcha metadata supplying the image,
 * typed input with its error, and whether completing is allowed.
 */
package ru.drarerex.auth.ui.sign_in.captcha

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthCaptchaMetadataCaptcha

data class CaptchaScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val captcha: AuthCaptchaMetadataCaptcha? = null,
    val captchaInput: InputTextFieldState = InputTextFieldState(),
    val actionAvailability: Boolean = false
)
