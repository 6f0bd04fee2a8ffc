/*
 * Wraps a nullable list of map points for one cluster.
 */
package ru.drarerex.core.model.network

data class ClusterElements(
    val elements: List<MapPoint>?,
)
