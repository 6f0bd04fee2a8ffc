/*
 * Runs the banner-hiding callback first, then jumps the list to its second item.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun hideTopBannersAndScroll(
    hideTopBanners: () -> Unit,
    listState: LazyListState
) {
    hideTopBanners()
    listState.scrollToItem(1)
}
