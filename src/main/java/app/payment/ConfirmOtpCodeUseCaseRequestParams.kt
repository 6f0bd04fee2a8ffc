/*
 * Groups the inputs for confirming an OTP code: authorization, request body, phone and timer
 * value.
 */
package app.payment

import spay.sdk.domain.model.request.ConfirmOtpRequestBody

data class ConfirmOtpCodeUseCaseRequestParams(
    val authorization: String,
    val confirmOtpRequest: ConfirmOtpRequestBody,
    val mobilePhone: String,
    val timerTime: Long,
)
