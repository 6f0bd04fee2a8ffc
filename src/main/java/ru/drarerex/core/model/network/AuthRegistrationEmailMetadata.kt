/*
 * Holds a nullable title and subtitle, plus the screen type to use when skipping.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationEmailMetadata(
    val title: String?,
    val subtitle: String?,
    val skipStep: AuthRegistrationNextScreenType?
)
