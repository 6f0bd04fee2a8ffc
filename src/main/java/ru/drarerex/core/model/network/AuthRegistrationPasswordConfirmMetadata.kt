/*
 * Carries a nullable title and subtitle; either may be absent.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPasswordConfirmMetadata(
    val title: String?,
    val subtitle: String?
)
