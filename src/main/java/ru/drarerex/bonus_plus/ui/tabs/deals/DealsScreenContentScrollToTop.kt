/*
 * Jumps the deals list to its first item instantly, without animating the scroll.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToTop(
    listState: LazyListState,
) {
    listState.scrollToItem(
        index = 0
    )
}
