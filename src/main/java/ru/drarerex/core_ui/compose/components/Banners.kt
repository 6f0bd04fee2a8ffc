/*
 * Displays a horizontally paged strip of banner images sized from two aspect ratios, with optional
 * timed auto-advance. Banners takes the pager height from the portrait ratio and the screen width,
 * then each page width from the landscape ratio and that height, and renders one Banner per list
 * item. Banner picks an image URL from the response's image map. Each page's visibility is
 * reported through VisibilityTracker, and once more as hidden when the page leaves composition.
 * AutoScroll watches the pager's interaction source, so a press or drag stops its timer and a
 * release restarts it.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core_ui.compose.VisibilityTracker
import ru.drarerex.core_ui.compose.clickableNoRipple

@Composable
private fun AutoScroll(pagerState: PagerState) {
    // True from a drag start or press until its stop, release or cancel; other interaction types
    // leave it unchanged.
    var underDragging by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the collector starts once and runs as long as this composable stays
    // composed.
    LaunchedEffect(Unit) {
        pagerState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> underDragging = true
                is DragInteraction.Stop -> underDragging = false
                is DragInteraction.Cancel -> underDragging = false
                is PressInteraction.Press -> underDragging = true
                is PressInteraction.Release -> underDragging = false
                is PressInteraction.Cancel -> underDragging = false
            }
        }
    }
    // Holds the page seen before the last forward step. It starts at -1, so the first step never
    // counts as stuck, and being remembered it keeps its value when the loop below restarts.
    val lastSavedCurrentPage = remember {
        mutableIntStateOf(-1)
    }
    // Restarting on every change cancels the running loop when touching begins. On release it
    // starts a fresh loop that waits a full 3 seconds before moving.
    LaunchedEffect(underDragging) {
        if (underDragging) return@LaunchedEffect

        delay(3000)
        // Example with 3 pages: from page 0 it saves 0 and goes to 1, then saves 1 and goes to 2.
        // If the pager stays on 1, the next check finds 1 equal to the saved 1 and returns to page
        // 0.
        while (true) {
            // The page did not change since the last step, so the pager is at its end: go back to the start
            if (lastSavedCurrentPage.intValue == pagerState.currentPage) {
                pagerState.animateScrollToPage(0, animationSpec = tween(300))
            } else {
                lastSavedCurrentPage.intValue = pagerState.currentPage
                pagerState.animateScrollToPage(
                    (pagerState.currentPage + 1) % pagerState.pageCount,
                    animationSpec = tween(300)
                )
            }
            delay(3000)
        }
    }
}

@Composable
private fun Banner(
    height: Dp,
    width: Dp,
    imageKey: String,
    response: BannerResponse,
    onClick: (BannerResponse) -> Unit,
) {
    // Null when images is null or empty; otherwise the entry for imageKey if that key exists, else
    // the entry under the map's first key. It is recomputed only when response or imageKey
    // changes.
    val imageUrl = remember(response, imageKey) {
        response.images?.takeIf { it.isNotEmpty() }?.let {
            if (it.contains(imageKey)) {
                it[imageKey]
            } else {
                it[it.keys.first()]
            }
        }
    }
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .height(height)
            .width(width)
            .clickableNoRipple {
                onClick.invoke(response)
            },
    )
}

@Composable
fun Banners(
    portraitRatio: DashboardRatio?,
    landscapeRatio: DashboardRatio?,
    list: List<BannerResponse>,
    imageKey: String,
    autoScroll: Boolean,
    onBannerClick: (BannerResponse) -> Unit,
    bannerContent: @Composable (BoxScope.(BannerResponse) -> Unit) = {},
    onBannerVisibilityChange: (BannerResponse, Boolean) -> Unit = { _, _ -> }
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Height follows the portrait ratio at full screen width. For example, a 375dp screen with
    // ratio 375x166 gives 166dp. A null ratio gives 0dp.
    val bannerHeight = remember(portraitRatio) {
        val ratioWidth = portraitRatio?.width ?: 0
        if (ratioWidth == 0) 0.dp else (screenWidth.value * (portraitRatio?.height ?: 0) / ratioWidth).dp
    }
    // Page width keeps the landscape ratio at the banner height: ratio 304x166 with a 166dp height
    // gives 304dp. A null ratio or zero ratio height gives 0dp.
    val bannerWidth = remember(bannerHeight, landscapeRatio) {
        val ratioHeight = landscapeRatio?.height ?: 0
        if (ratioHeight == 0) 0.dp else ((landscapeRatio?.width ?: 0) * bannerHeight.value / ratioHeight).dp
    }
    // Same formula as bannerHeight; this value sets the pager's own height.
    val heightDp = remember(portraitRatio) {
        val ratioWidth = portraitRatio?.width ?: 0
        if (ratioWidth == 0) 0.dp else (screenWidth.value * (portraitRatio?.height ?: 0) / ratioWidth).dp
    }
    // The page count is read from the lambda, so it follows list.size.
    val pagerState = rememberPagerState { list.size }
    Column {
        // With more than one banner each page is 4dp narrower than bannerWidth, clamped at zero,
        // while the image stays bannerWidth wide. With the preview ratios on a 375dp screen, 16dp
        // padding plus a 300dp page plus 8dp spacing leaves 51dp where the next page shows. A
        // single banner cannot be swiped.
        HorizontalPager(
            modifier = Modifier
                .width(screenWidth)
                .height(heightDp),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = PageSize.Fixed((bannerWidth - if (list.size > 1) 4.dp else 0.dp).coerceAtLeast(0.dp)),
            beyondViewportPageCount = 2,
            pageSpacing = 8.dp,
            userScrollEnabled = list.size > 1,
            snapPosition = SnapPosition.Start,
        ) { page ->
            Box(contentAlignment = Alignment.Center) {
                // Forwards visibility changes of this page's banner to onBannerVisibilityChange;
                // bannerContent sits outside the tracker.
                VisibilityTracker(
                    0.5f,
                    { onBannerVisibilityChange.invoke(list[page], it) },
                    true
                ) {
                    // When the pager disposes a page that has moved beyond its two retained
                    // neighbours, this reports the page as not visible, so a page removed while
                    // visible still gets a final false.
                    DisposableEffect(Unit) {
                        onDispose {
                            onBannerVisibilityChange.invoke(list[page], false)
                        }
                    }
                    Banner(bannerHeight, bannerWidth, imageKey, list[page], onBannerClick)
                }
                // Drawn after the image in the same centred Box, so it sits on top of the banner.
                bannerContent(list[page])
            }
        }
        // The size check also keeps pageCount above zero for the modulo in AutoScroll.
        if (autoScroll && list.size > 1) {
            AutoScroll(pagerState)
        }
    }
}

/**
 * Both previews pass an empty list, so the pager has no pages and shows only its computed size.
 */
@Preview(backgroundColor = 0x1c1d21, showBackground = true)
@Composable
private fun BannersPreview() {
    Banners(
        portraitRatio = DashboardRatio(375, 166),
        landscapeRatio = DashboardRatio(304, 166),
        list = listOf(),
        imageKey = "",
        autoScroll = false,
        onBannerClick = {},
    )
}

@Preview(backgroundColor = 0x1c1d21, showBackground = true)
@Composable
private fun BannersPreview2() {
    Banners(
        portraitRatio = DashboardRatio(375, 166),
        landscapeRatio = DashboardRatio(304, 166),
        list = listOf(),
        imageKey = "",
        autoScroll = false,
        onBannerClick = {},
    )
}
