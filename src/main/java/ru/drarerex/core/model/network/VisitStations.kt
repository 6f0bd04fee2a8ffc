/*
 * One recorded station entry: nullable id, entry time text, station, name and icon.
 */
package ru.drarerex.core.model.network

data class VisitStations(
    val id: Long?,
    val entryAt: String?,
    val station: Station?,
    val name: String?,
    val icon: String?,
)
