/*
 * Pairs a captcha id with its image string; either may be null.
 */
package ru.drarerex.core.model.network

data class AuthCaptchaMetadataCaptcha(
    val id: String?,
    val image: String?
)
