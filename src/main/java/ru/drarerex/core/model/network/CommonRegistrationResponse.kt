/*
 * Carries the resend SMS delay and two optional text fields.
 */
package ru.drarerex.core.model.network

data class CommonRegistrationResponse(
    val resendSMSDelay: Int,
    val brief: String?,
    val resendDescription: String?
)
