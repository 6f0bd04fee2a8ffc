/*
 * Extends BaseResponse with optional title, subtitle and nested captcha data.
 */
package ru.drarerex.core.model.network

data class AuthCaptchaMetadata(
    val title: String?,
    val subtitle: String?,
    val captcha: AuthCaptchaMetadataCaptcha?
) : BaseResponse()
