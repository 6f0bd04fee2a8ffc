/*
 * Hides the station search panel by clearing its visibility flag in the state.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun MetroMapViewModel.processSearchStationDismissEffect(container: Syntax<MetroMapScreenState, MetroMapSideEffect>) {
    container.reduce { context ->
        context.state.copy(
            isSearchVisible = false
        )
    }
}
