/*
 * Holds a nullable title and four optional blocks: troika, stations, email, region.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationOptionalFieldsMetadata(
    val title: String?,
    val troika: AuthOptionalFieldsTroika?,
    val stations: AuthOptionalFieldsStations?,
    val email: AuthOptionalFieldsEmail?,
    val region: AuthOptionalFieldsRegion?,
)
