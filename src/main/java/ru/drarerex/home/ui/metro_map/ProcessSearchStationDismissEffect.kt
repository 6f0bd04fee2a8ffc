package ru.drarerex.home.ui.metro_map

import n30.e_2

private suspend fun MetroMapViewModel.processSearchStationDismissEffect(container: e_2<MetroMapScreenState, MetroMapSideEffect>) {
    // Only hides search; destination and both stations keep their values.
    container.d { context ->
        context.a().copy(
            isSearchVisible = false
        )
    }
}
