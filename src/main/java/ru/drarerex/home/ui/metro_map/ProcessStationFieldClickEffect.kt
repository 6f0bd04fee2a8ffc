/*
 * Records which side, from or to, the tapped station field belongs to and opens the station search
 * panel.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.home.model.StationDestination

private suspend fun MetroMapViewModel.processStationFieldClickEffect(destination: StationDestination, container: Syntax<MetroMapScreenState, MetroMapSideEffect>) {
    container.reduce { context ->
        context.state.copy(
            destination = destination,
            isSearchVisible = true
        )
    }
}
