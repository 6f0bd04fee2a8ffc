/*
 * Suspending helpers that animate a lazy list either to its start or, after hiding the top
 * banners, to its second item.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTopAfterHidingBanners(hideTopBanners: () -> Unit, listState: LazyListState) {
    hideTopBanners()
    listState.animateScrollToItem(1)
}

internal suspend fun scrollToStart(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
