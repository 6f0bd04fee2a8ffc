/*
 * Holds the station search screen's whole state as one immutable value.
 */
package ru.drarerex.home.ui.metro_map.search

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.MetroMapStation

/**
 * Only screenState has no default, so a new state needs just a status; the search field and both
 * station lists start empty.
 */
data class SearchStationScreenState(
    val screenState: ScreenState,
    val search: InputTextFieldState = InputTextFieldState(),
    val stations: List<MetroMapStation> = listOf(),
    val usedStations: List<MetroMapStation> = listOf(),
)
