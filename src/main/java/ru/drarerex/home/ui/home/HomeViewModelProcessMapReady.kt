package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ScreenState

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processMapReady(isReady: Boolean) {
    reduce {
        state.copy(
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
