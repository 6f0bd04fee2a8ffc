/*
 * Extends BaseResponse with optional captcha data and the next registration step.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationCaptcha(
    val captcha: AuthCaptchaMetadataCaptcha?,
    val nextStep: AuthRegistrationNextScreenType?,
) : BaseResponse()
