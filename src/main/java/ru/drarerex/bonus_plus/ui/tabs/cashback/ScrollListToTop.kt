/*
 * Suspends until the lazy list jumps, without animation, to its first item.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollListToTop(listState: LazyListState) {
   listState.scrollToItem(0)
}
