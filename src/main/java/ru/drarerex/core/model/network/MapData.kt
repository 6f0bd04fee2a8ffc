/*
 * Groups clusters and points; either list may be null, not empty.
 */
package ru.drarerex.core.model.network

data class MapData(
    val clusters: List<MapCluster>?,
    val points: List<MapPoint>?,
)
