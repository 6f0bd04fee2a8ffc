/*
 * One map cluster; every field is nullable, and radius is a String.
 */
package ru.drarerex.core.model.network

data class MapCluster(
    val latitude: Double?,
    val longitude: Double?,
    val radius: String?,
    val pointsCount: Int?,
    val nonSeparable: Boolean?,
)
