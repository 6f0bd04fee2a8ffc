/*
 * Wraps caller content in a Box that detects pull-to-refresh gestures and overlays a progress
 * indicator. The caller owns the refreshing flag: a completed pull calls onRefresh, and the
 * indicator shows refreshing only while the caller passes refreshing as true. The gesture modifier
 * and the default indicator read the same state, so the indicator moves with the drag.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * The default indicator captures this call's state, refreshing and containerColor. A custom
 * indicator replaces it and must read state itself to follow the drag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    contentAlignment: Alignment = Alignment.TopStart,
    containerColor: Color = Color.White,
    indicator: @Composable (BoxScope.() -> Unit) = {
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = state,
            isRefreshing = refreshing,
            containerColor = containerColor
        )
    },
    content: @Composable (BoxScope.() -> Unit),
) {
    Box(
        modifier = modifier
            .pullToRefresh(
                state = state,
                isRefreshing = refreshing,
                onRefresh = onRefresh,
            ),
        contentAlignment = contentAlignment,
    ) {
        // The indicator is drawn above the content
        content()
        // Box draws children in call order, so calling this after content is what places the
        // indicator on top.
        indicator()
    }
}

@Preview
@Composable
private fun PullToRefreshBoxPreview() {
    // Passing refreshing as true previews the indicator in its refreshing state over empty
    // content.
    PullToRefreshBox(
        refreshing = true,
        onRefresh = {},
    ) {}
}
