/*
 * Holds a nullable title, resend value and result modal for a recovery failure.
 */
package ru.drarerex.core.model.network

data class AuthRecoveryPhoneConfirmMetadataOnFail(
    val title: String?,
    val resendAfter: String?,
    val modal: ResultModal?
)
