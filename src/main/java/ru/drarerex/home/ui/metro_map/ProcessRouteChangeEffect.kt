/*
 * Loads routes between the two chosen stations and writes them into the screen state, or turns a
 * client error into an error screen. On the initial load it asks for routes by the saved searchId;
 * otherwise it asks by the station ids. The searchId from each response replaces the stored one.
 */
package ru.drarerex.home.ui.metro_map

import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.collections.firstOrNull
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Hamster
import ru.drarerex.core.model.network.HamsterData

private suspend fun MetroMapViewModel.processRouteChangeEffect(isInit: Boolean, container: Syntax<MetroMapScreenState, MetroMapSideEffect>) {
    var hamster: Hamster? = null

    try {
        val state = container.state
        // Without both stations there is nothing to request, so only the screen state is reset.
        if (state.stationFrom != null && state.stationTo != null) {
            // Suspends until the routes request completes
            val routesResponse = (if (isInit) {
                metroMapRepository.getRoutes(searchId)
            } else {
                metroMapRepository.getRoutes(stationFrom = state.stationFrom?.id, stationTo = state.stationTo?.id)
            }).await()

            searchId = routesResponse.searchId

            val elements = routesResponse.elements
            // If no route is marked chosen, the index is -1; getOrNull(-1) gives null, so the
            // first route is shown but the stored index stays -1. Example: [A, B(chosen)] gives
            // index 1 and route B.
            val selectedIndex = elements.indexOfFirst { it.chosen }
            val selectedRoute = elements.getOrNull(selectedIndex) ?: elements.firstOrNull()

            container.reduce { context ->
                context.state.copy(
                    screenState = ScreenState.None,
                    elements = elements,
                    selectedRouteIndex = selectedIndex,
                    selectedRoute = selectedRoute
                )
            }
        } else {
            container.reduce { context -> context.state.copy(screenState = ScreenState.None) }
        }
    } catch (e: Throwable) {
        // Only a ClientException whose response carries a hamster yields an error screen; any
        // other throwable is swallowed and leaves the state as it was.
        hamster = ((e as? ClientException)?.response as HamsterData?)?.hamster
    }

    if (hamster != null) {
        container.reduce { context ->
            context.state.copy(screenState = ScreenState.Error(hamster.title, hamster.subtitle, hamster.button))
        }
    }
}
