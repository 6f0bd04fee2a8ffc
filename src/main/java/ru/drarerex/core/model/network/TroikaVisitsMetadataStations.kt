/*
 * Station settings inside visit metadata: a nullable allowed flag and an icon.
 */
package ru.drarerex.core.model.network

data class TroikaVisitsMetadataStations(
    val allowed: Boolean?,
    val icon: String?,
)
