/*
 * Puts a picked (or cleared) station on the from or to side. A pick that would repeat the other
 * side's station swaps or moves it instead of duplicating it. It then either reloads routes or
 * drops the selected route.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.home.model.StationDestination

private suspend fun MetroMapViewModel.processStationChangeEffect(destination: StationDestination?, station: MetroMapStation?, container: Syntax<MetroMapScreenState, MetroMapSideEffect>) {
    // Without a known side, nothing changes.
    if (destination == null) return

    val currentState = container.state
    val stationFrom = currentState.stationFrom
    val stationTo = currentState.stationTo

    // Picking the station already set on the other side swaps the pair
    val (newStationFrom, newStationTo) = when (destination) {
        StationDestination.FROM -> {
            when {
                // Example: from A, to B, picking B for FROM gives from B, to A.
                stationFrom != null && stationTo != null && stationTo.id == station?.id -> {
                    Pair(stationTo, stationFrom)
                }
                // With no origin set, picking the current destination moves it to the origin and
                // empties the destination.
                stationFrom == null && stationTo?.id == station?.id -> {
                    Pair(station, null)
                }
                else -> {
                    Pair(station, stationTo)
                }
            }
        }
        StationDestination.TO -> {
            when {
                // Mirror of the FROM rules: picking the current origin for TO swaps the pair, or
                // moves it when the destination is empty.
                stationFrom != null && stationTo != null && stationFrom.id == station?.id -> {
                    Pair(stationTo, stationFrom)
                }
                stationTo == null && stationFrom?.id == station?.id -> {
                    Pair(null, station)
                }
                else -> {
                    Pair(stationFrom, station)
                }
            }
        }
    }

    container.reduce { context ->
        context.state.copy(
            stationFrom = newStationFrom,
            stationTo = newStationTo
        )
    }

    // Routes are reloaded only after a real station was picked, and this runs after the new pair
    // is stored.
    if (station != null) {
        processRouteChange()
    }

    // Clearing a station leaves no complete pair, so the shown route is dropped.
    if (station == null) {
        container.reduce { context -> context.state.copy(selectedRoute = null) }
    }
}
