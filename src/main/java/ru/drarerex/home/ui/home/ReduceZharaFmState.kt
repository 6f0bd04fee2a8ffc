package ru.drarerex.home.ui.home

import mvi.IntentScope
import ru.drarerex.core.managers.ZharaFmPlayerState

internal suspend fun IntentScope<HomeScreenState, HomeSideEffect>.reduceZharaFmState(
    playerState: ZharaFmPlayerState,
) {
    // Replaces only the player state; other screen fields stay unchanged.
    reduce {
        state.copy(zharaFmPlayerState = playerState)
    }
}
