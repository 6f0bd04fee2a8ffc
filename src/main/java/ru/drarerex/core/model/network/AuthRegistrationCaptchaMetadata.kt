/*
 * Groups nullable title and subtitle text with optional captcha data for registration.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationCaptchaMetadata(
    val title: String?,
    val subtitle: String?,
    val captcha: AuthCaptchaMetadataCaptcha?,
)
