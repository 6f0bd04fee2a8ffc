/*
 * Hides the top banners through the callback, then jumps the list to item 1 without animation.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.processHideTopBanners(
    hideTopBanners: () -> Unit,
    listState: LazyListState,
) {
    hideTopBanners()

    listState.scrollToItem(
        index = 1
    )
}
