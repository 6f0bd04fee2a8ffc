/*
 * Carries recovery resend title and subtitle text, plus optional failure details.
 */
package ru.drarerex.core.model.network

data class AuthRecoveryPhoneResend(
    val title: String,
    val subtitle: String,
    val onFail: PhoneConfirmMetadataOnFail?,
)
