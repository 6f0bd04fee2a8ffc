/*
 * Pairs a title and subtitle with a skipStep of the next-step type, and any of them may be null.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationTroikaStationsMetadata(
    val title: String?,
    val subtitle: String?,
    val skipStep: AuthRegistrationNextScreenType?
)
