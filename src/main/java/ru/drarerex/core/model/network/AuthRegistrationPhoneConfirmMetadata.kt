/*
 * Holds a phone confirmation step's title, subtitle and failure details, and any of them may be
 * null.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPhoneConfirmMetadata(
    val title: String?,
    val subtitle: String?,
    val onFail: AuthRegistrationPhoneConfirmMetadataOnFail?
)
