/*
 * Animates the header menu list to the first entry whose type matches the current screen.
 */
package ru.drarerex.bonus_plus.ui

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollMenuToCurrentScreen(
    state: BonusPlusScreenState,
    menuState: LazyListState
) {
    val headerMenu = state.header?.menu.orEmpty()
    val index = headerMenu.indexOfFirst { menu -> menu.type == state.currentScreen }
    // A missing header, a missing menu or no matching entry gives -1, and the list is left where
    // it is.
    if (index >= 0) {
        menuState.animateScrollToItem(index)
    }
}
