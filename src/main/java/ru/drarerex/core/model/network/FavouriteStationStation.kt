/*
 * Names a station together with its metro line, and neither value may be null.
 */
package ru.drarerex.core.model.network

data class FavouriteStationStation(
    val name: String,
    val line: MetroMapStationLine,
)
