package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/**
 * True when the last visible item is within buffer items of the end of a non-empty list: 20 items,
 * buffer 2, last visible index 17 gives true.
 */
internal fun isNearEnd(lastVisibleIndex: Int?, totalItems: Int, buffer: Int): Boolean =
    totalItems > 0 && lastVisibleIndex != null && lastVisibleIndex >= totalItems - 1 - buffer

/** Calls onLoadMore each time the list scrolls to within buffer items of its end. */
@Composable
fun Paginator(listState: LazyListState, buffer: Int = 2, onLoadMore: () -> Unit) {
    val nearEnd by remember(listState, buffer) {
        derivedStateOf {
            val info = listState.layoutInfo
            isNearEnd(info.visibleItemsInfo.lastOrNull()?.index, info.totalItemsCount, buffer)
        }
    }
    LoadMoreWhen({ nearEnd }, onLoadMore)
}

/** Paginator for a lazy grid. */
@Composable
fun Paginator2(gridState: LazyGridState, buffer: Int = 2, onLoadMore: () -> Unit) {
    val nearEnd by remember(gridState, buffer) {
        derivedStateOf {
            val info = gridState.layoutInfo
            isNearEnd(info.visibleItemsInfo.lastOrNull()?.index, info.totalItemsCount, buffer)
        }
    }
    LoadMoreWhen({ nearEnd }, onLoadMore)
}

/** Paginator2 for a lazy list. */
@Composable
fun Paginator2(listState: LazyListState, buffer: Int = 2, onLoadMore: () -> Unit) =
    Paginator(listState, buffer, onLoadMore)

@Composable
private fun LoadMoreWhen(nearEnd: () -> Boolean, onLoadMore: () -> Unit) {
    val loadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(Unit) {
        snapshotFlow(nearEnd).collect { if (it) loadMore() }
    }
}
