/*
 * Copies the given player state into the home screen state as is.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.managers.ZharaFmPlayerState

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.reduceZharaFmState(
    playerState: ZharaFmPlayerState,
) {
    reduce {
        state.copy(zharaFmPlayerState = playerState)
    }
}
