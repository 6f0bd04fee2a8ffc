/*
 * Groups a failure title, a resend-after string and a ResultModal, and any of them may be null.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPhoneConfirmMetadataOnFail(
    val title: String?,
    val resendAfter: String?,
    val modal: ResultModal?
)
