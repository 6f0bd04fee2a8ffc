/*
 * Extends BaseResponse with a nullable next step and nested captcha details.
 */
package ru.drarerex.core.model.network

data class AuthCaptchaError(
    val nextStep: AuthNextScreenType?,
    val captcha: AuthCaptchaMetadataCaptcha?
) : BaseResponse()
