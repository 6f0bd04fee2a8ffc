/*
 * Carries title and subtitle text for a resend, plus optional failure details.
 */
package ru.drarerex.core.model.network

data class AuthPhoneResend(
    val title: String,
    val subtitle: String,
    val onFail: PhoneConfirmMetadataOnFail?,
)
