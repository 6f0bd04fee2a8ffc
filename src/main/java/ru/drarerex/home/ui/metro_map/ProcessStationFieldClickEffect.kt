package ru.drarerex.home.ui.metro_map

import n30.e_2
import ru.drarerex.home.model.StationDestination

private suspend fun MetroMapViewModel.processStationFieldClickEffect(destination: StationDestination, container: e_2<MetroMapScreenState, MetroMapSideEffect>) {
    // Destination is stored as search opens; dismissing search leaves it set.
    container.d { context ->
        context.a().copy(
            destination = destination,
            isSearchVisible = true
        )
    }
}
