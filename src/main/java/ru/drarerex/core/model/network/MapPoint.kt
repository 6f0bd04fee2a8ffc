package ru.drarerex.core.model.network

/**
 * Only id is non-null. Latitude and longitude may each be missing.
 */
data class MapPoint(
    val id: Long,
    val logo: String?,
    val latitude: Double?,
    val longitude: Double?,
)
