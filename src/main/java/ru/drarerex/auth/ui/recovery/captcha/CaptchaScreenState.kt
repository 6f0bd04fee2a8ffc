/*
 * Holds everything the captcha screen draws: the screen status, the texts, the captcha whose image
 * is loaded, the typed answer with its error, and whether completion is enabled.
 */
package ru.drarerex.auth.ui.recovery.captcha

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
