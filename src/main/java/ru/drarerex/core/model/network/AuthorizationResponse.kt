/*
 * Holds one authorization reply: a token, next step, captcha, resend delay and texts, all
 * nullable, plus what BaseResponse carries.
 */
package ru.drarerex.core.model.network

data class AuthorizationResponse(
    val token: String?,
    val nextStep: AuthorizationNextStep?,
    val captcha: AuthorizationCaptcha?,
    val resendSMSDelay: Long?,
    val brief: String?,
    val resendDescription: String?,
) : BaseResponse()
