/*
 * Holds cluster and restaurant point lists, either of which may be null.
 */
package ru.drarerex.core.model.network

data class LeClickMapData(
    val clusters: List<LeClickCluster>?,

    val restaurants: List<LeClickPoint>?
)
