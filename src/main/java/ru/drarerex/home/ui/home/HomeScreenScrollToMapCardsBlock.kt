/*
 * Smoothly scrolls to whatever offset the map cards block state holds when called.
 */
package ru.drarerex.home.ui.home

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

internal suspend fun scrollToMapCardsBlock(scrollState: ScrollState, mapCardsBlockOffset: State<Int>) {
    scrollState.animateScrollTo(mapCardsBlockOffset.value)
}
