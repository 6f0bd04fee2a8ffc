/*
 * Declares title and subtitle non-null, while onFail may be null.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPhoneResend(
    val title: String,
    val subtitle: String,
    val onFail: PhoneConfirmMetadataOnFail?
)
