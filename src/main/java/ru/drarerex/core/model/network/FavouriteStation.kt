/*
 * Pairs a station with a button, and either of them may be absent.
 */
package ru.drarerex.core.model.network

data class FavouriteStation(
    val station: FavouriteStationStation?,
    val button: FavouriteStationButton?,
)
