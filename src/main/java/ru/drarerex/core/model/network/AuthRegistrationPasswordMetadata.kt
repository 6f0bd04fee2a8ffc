/*
 * Carries a nullable title and subtitle; either may be absent.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPasswordMetadata(
    val title: String?,
    val subtitle: String?
)
