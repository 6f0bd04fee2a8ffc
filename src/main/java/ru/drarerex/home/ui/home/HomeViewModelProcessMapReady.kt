package ru.drarerex.home.ui.home

import n30.e_2
import ru.drarerex.core.model.entity.ScreenState

private suspend fun e_2<HomeScreenState, HomeSideEffect>.processMapReady(isReady: Boolean) {
    d {
        copy(
            // Map stays in loading state until it reports readiness
            mapState = if (isReady) {
                ScreenState.None
            } else {
                // Reporting not-ready again puts the map back into loading.
                ScreenState.Loading()
            },
        )
    }
}
