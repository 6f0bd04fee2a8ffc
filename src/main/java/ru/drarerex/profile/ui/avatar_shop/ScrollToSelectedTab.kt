/*
 * Starts a coroutine that animates the pager to the selected tab's index and returns without
 * waiting for it.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun scrollToSelectedTab(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    state: AvatarShopScreenState
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(state.selectedTab.index)
    }
}
