/*
 * Holds one map search hit: its kind, an optional bounding box, a name and coordinates.
 */
package ru.drarerex.core.model.network

data class MapSearch(
    val id: Long,
    val type: MapSearchType?,
    val mapBoundingBox: MapBoundingBox?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
)
