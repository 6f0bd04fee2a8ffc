/*
 * Launches a coroutine that animates the pager to the index of the first RAFFLES menu entry, so
 * menu order must match page order.
 */
package ru.drarerex.bonus_plus.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu

internal fun CoroutineScope.scrollToRaffles(pagerState: PagerState, menu: List<BonusPlusMenu>) = launch {
    val rafflesIndex = menu.indexOfFirst { it.type == BonusPlusHeaderType.RAFFLES }
    // A result of -1 means there is no RAFFLES entry, and nothing scrolls.
    if (rafflesIndex >= 0) pagerState.animateScrollToPage(rafflesIndex)
}
