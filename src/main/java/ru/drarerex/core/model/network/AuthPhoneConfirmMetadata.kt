/*
 * Holds a nullable title, a nullable subtitle and optional failure details.
 */
package ru.drarerex.core.model.network

data class AuthPhoneConfirmMetadata(
    val title: String?,
    val subtitle: String?,
    val onFail: AuthPhoneConfirmMetadataOnFail?
)
