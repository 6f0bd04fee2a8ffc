/*
 * Builds the metro map screen: a full-screen SVG metro map under a bottom sheet. When collapsed,
 * the sheet shows station pickers, a pager of route options and banners; when expanded, it shows a
 * step-by-step breakdown of the chosen route. The state object flows down from MetroMapScreen into
 * the sheet layers and the map view. Every user action goes back up through callback parameters,
 * so these composables keep no route data of their own. MetroMapScreen turns the sheet's drag
 * offset into a progress value from 0 to 1, which the sheet layers and the top bar read to
 * cross-fade and to decide which controls accept taps. The map view is created once from the raw
 * SVG and bounding box, then updated with the route and stations on recomposition.
 */
package ru.drarerex.home.ui.metro_map

import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import java.time.LocalTime
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MetroMapBoundingBox
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapRouteDetailTimeLine
import ru.drarerex.core.model.network.MetroMapRouteDetailTransition
import ru.drarerex.core.model.network.MetroMapRouteStation
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.model.network.MetroMapStationLine
import ru.drarerex.core.model.network.MetroMapStationLineIcon
import ru.drarerex.core.model.network.MetroMapWagon
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.formatDuration
import ru.drarerex.core.utils.formatTimeRange
import ru.drarerex.core.utils.timeWithOffset
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_EAEAEA
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.Handler
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.YandexInlineBanner
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.home.R
import ru.drarerex.home.model.StationDestination
import ru.drarerex.home.ui.metro_map.view.MetroMapView

/**
 * Also used as top padding for the map, so the map starts below the top bar that is drawn over it.
 */
private val MetroTopBarHeight = 44.dp

/**
 * Root of the screen. It owns the sheet state and the derived sheet progress, and forwards each
 * user event to the matching callback without changing any state itself. The defaults let it
 * render with no arguments, as the previews do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetroMapScreen(
    state: MetroMapScreenState = MetroMapScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onDoneClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onLinkClick: (Link?) -> Unit = {},
    onFromStationClick: (StationDestination) -> Unit = {},
    onSwapClick: () -> Unit = {},
    onRouteChanged: (Int) -> Unit = {},
    onCloseRouteClick: () -> Unit = {},
    onDetailsClick: () -> Unit = {},
    onDetailsOpened: () -> Unit = {},
    onBannerClick: (BannerResponse) -> Unit = {},
    onHideBanner: (Long?) -> Unit = {},
    onBannerShown: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
) {
    // The window is null when no activity is in the composition, for example in a preview; the
    // soft-input mode is then left alone.
    val window = LocalActivity.current?.window
    if (window != null) {
        // Keyed on Unit, so this runs once while the screen stays composed. It saves the window's
        // current soft-input mode and switches to adjust-pan, then restores the saved mode on
        // dispose so screens shown later keep their own behaviour.
        DisposableEffect(Unit) {
            val softInputMode = window.attributes.softInputMode
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            onDispose {
                window.setSoftInputMode(softInputMode)
            }
        }
    }

    // The scaffold state wraps the bottom sheet state that the progress flow, the details
    // callbacks and the Expanded check below all read or drive.
    val scaffoldState = rememberBottomSheetScaffoldState()
    val sheetState = scaffoldState.bottomSheetState
    val scope = rememberCoroutineScope()
    // Largest sheet offset seen so far, treated as the collapsed (lowest) position. It stays null
    // until the sheet reports its first offset, and it only ever grows.
    var maxOffsetPx by remember { mutableStateOf<Float?>(null) }
    // Sheet progress shared by SheetContent and MetroTopBar: 0 when the sheet rests at its lowest
    // position, 1 when it is fully expanded.
    var progress by remember { mutableFloatStateOf(0f) }

    LaunchedEffect(sheetState) {
        // requireOffset throws before the sheet has been laid out; runCatching turns that into
        // null, and the collector skips nulls. Example: the peek sits at offset 1200 px, so the
        // first sample sets the max to 1200 and the progress to 0. Dragging to 600 gives 1 -
        // 600/1200 = 0.5, and the fully expanded offset 0 gives 1.
        snapshotFlow { runCatching { sheetState.requireOffset() }.getOrNull() }
            .collect { offset ->
                if (offset != null) {
                    // maxOf keeps the larger of the stored and new offsets, so dragging upward
                    // never shrinks the reference point that progress is measured against.
                    val maxOffset = maxOf(maxOffsetPx ?: offset, offset)
                    maxOffsetPx = maxOffset
                    // 0 at the lowest sheet position, 1 when the sheet is fully expanded
                    progress = if (maxOffset > 0f) 1f - offset / maxOffset else 0f
                }
            }
    }
    // Re-runs each time the settled sheet value changes. It calls onDetailsOpened only on reaching
    // Expanded, which includes a drag by the user as well as the details button.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.Expanded) {
            onDetailsOpened()
        }
    }

    // The navigation-bar inset is added to the peek height so the visible part of the sheet is not
    // hidden behind the system bar.
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Without routes the peek height is 214 dp, the full fixed height of CollapsedSheetContent, so
    // stations and banners show. With routes it is 182 dp. Example: routes present and a 48 dp
    // inset give 230 dp.
    val sheetPeekHeight = (if (state.routes.isNotEmpty()) 182 else 214).dp + navigationBarPadding

    // The Box stacks the top bar after the scaffold, so the bar is drawn over the map and sheet.
    Box {
        // The scaffold is passed as the content lambda of ScreenStateView together with
        // screenState and the retry and link callbacks.
        ScreenStateView(
            Modifier
                .fillMaxSize()
                .background(Color.White),
            state.screenState,
            onRetryClick,
            onLinkClick,
        ) {
            // Swiping is enabled only when routes exist, so without routes the sheet stays at its
            // peek height and progress stays at 0. The drag handle slot is empty because both
            // sheet layers draw their own Handler.
            BottomSheetScaffold(
                sheetContent = {
                    SheetContent(
                        sheetProgress = progress,
                        bannerYandex = state.bannerYandex,
                        banners = state.banners,
                        stationFrom = state.stationFrom,
                        stationTo = state.stationTo,
                        routes = state.routes,
                        selectedPage = state.selectedPage,
                        route = state.currentRoute,
                        onFromStationClick = onFromStationClick,
                        onSwapClick = onSwapClick,
                        onRouteChanged = onRouteChanged,
                        onCloseRouteClick = onCloseRouteClick,
                        onBannerClick = onBannerClick,
                        onHideBanner = onHideBanner,
                        onBannerShown = onBannerShown,
                        onDetailsClick = {
                            scope.launch {
                                // The caller is notified first; expand then suspends inside the
                                // launched coroutine until the sheet animation ends, and the
                                // Expanded check above fires onDetailsOpened.
                                onDetailsClick()
                                sheetState.expand()
                            }
                        },
                        onDetailsCloseClick = {
                            scope.launch {
                                // Returns the sheet to its peek height; the offset flow then
                                // brings progress back toward 0.
                                sheetState.partialExpand()
                            }
                        },
                    )
                },
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetContainerColor = Color.White,
                sheetDragHandle = {},
                sheetSwipeEnabled = state.routes.isNotEmpty(),
                containerColor = Color.White,
                contentColor = Color.White,
            ) { paddingValues ->
                val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                // The map is composed only when there is non-blank SVG text and a bounding box.
                // Its top padding of top bar height plus status bar inset puts it below the
                // overlaid top bar, and the scaffold's padding values are applied on top of that.
                if (state.svgMapRaw.isNotBlank() && state.boundingBox != null) {
                    MetroMapWebView(
                        modifier = Modifier
                            .padding(top = MetroTopBarHeight + statusBarPadding)
                            .fillMaxSize()
                            .padding(paddingValues),
                        svgMapRaw = state.svgMapRaw,
                        boundingBox = state.boundingBox,
                        stationFrom = state.stationFrom,
                        stationTo = state.stationTo,
                        route = state.currentRoute,
                    )
                }
            }
        }

        // shaderVisible is true whenever a route is selected, which makes MetroTopBar swap its
        // back button for the Done text.
        MetroTopBar(
            progress = progress,
            shaderVisible = state.currentRoute != null,
            onBackClick = onBackClick,
            onDoneClick = onDoneClick,
        )
    }
}

/**
 * Stacks the collapsed and expanded sheet layers in one Box and cross-fades them by sheetProgress.
 * Z-order and tap-blocking modifiers keep the layer that is mostly visible as the one that
 * receives input.
 */
@Composable
private fun SheetContent(
    sheetProgress: Float,
    bannerYandex: BannerYandex?,
    banners: List<BannerResponse>,
    stationFrom: MetroMapStation?,
    stationTo: MetroMapStation?,
    routes: List<MetroMapRoute>,
    selectedPage: Int,
    route: MetroMapRoute?,
    onFromStationClick: (StationDestination) -> Unit,
    onSwapClick: () -> Unit,
    onRouteChanged: (Int) -> Unit,
    onCloseRouteClick: () -> Unit,
    onBannerClick: (BannerResponse) -> Unit,
    onHideBanner: (Long?) -> Unit,
    onBannerShown: (BannerResponse, Boolean, String) -> Unit,
    onDetailsClick: () -> Unit,
    onDetailsCloseClick: () -> Unit,
) {
    // animateFloatAsState smooths jumps in progress. Example: progress 0.3 settles at collapsed
    // alpha 0.7 and expanded alpha 0.3.
    val collapsedAlpha by animateFloatAsState(1.0f - sheetProgress, label = "")
    val expandedAlpha by animateFloatAsState(sheetProgress, label = "")

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(Color.White)
    ) {
        // Z-index 1 - progress keeps this layer above the expanded one while progress is below
        // 0.5. Past 0.5 it drops below and gets an empty tap detector, so its faded controls
        // cannot be hit.
        CollapsedSheetContent(
            modifier = Modifier
                .alpha(collapsedAlpha)
                .zIndex(1.0f - sheetProgress)
                .then(
                    if (sheetProgress > 0.5f) {
                        // the hidden layer swallows taps
                        Modifier.pointerInput(Unit) { detectTapGestures { } }
                    } else {
                        // At or below half progress this layer gets no extra modifier and its
                        // controls work normally.
                        Modifier
                    }
                ),
            bannerYandex = bannerYandex,
            banners = banners,
            stationFrom = stationFrom,
            stationTo = stationTo,
            routes = routes,
            selectedPage = selectedPage,
            onFromStationClick = onFromStationClick,
            onSwapClick = onSwapClick,
            onRouteChanged = onRouteChanged,
            onCloseClick = {
                if (sheetProgress < 0.5f) {
                    // The check reads the progress captured in this composition. A close tap is
                    // ignored once the sheet is half open or more, so a tap landing on the faded
                    // layer does not clear the route.
                    onCloseRouteClick()
                }
            },
            onBannerClick = onBannerClick,
            onHideBanner = onHideBanner,
            onBannerShown = onBannerShown,
            onDetailsClick = onDetailsClick,
        )

        // Mirror of the collapsed layer: z-index equals progress, and taps are swallowed while
        // progress is below 0.5. At exactly 0.5 both layers share z-index 0.5 and neither blocks
        // taps.
        ExpandedSheetContent(
            modifier = Modifier
                .alpha(expandedAlpha)
                .zIndex(sheetProgress)
                .then(
                    if (sheetProgress < 0.5f) {
                        // Empty tap detector that consumes taps aimed at this mostly transparent
                        // layer.
                        Modifier.pointerInput(Unit) { detectTapGestures { } }
                    } else {
                        Modifier
                    }
                ),
            route = route,
            onCloseClick = onDetailsCloseClick,
        )
    }
}

/**
 * Fixed-height collapsed layer. With routes, it shows a page indicator, a route pager and a close
 * button above the station pickers. Without routes, it shows a handle above the pickers and
 * banners below them.
 */
@Composable
private fun CollapsedSheetContent(
    modifier: Modifier,
    bannerYandex: BannerYandex?,
    banners: List<BannerResponse>,
    stationFrom: MetroMapStation?,
    stationTo: MetroMapStation?,
    routes: List<MetroMapRoute>,
    selectedPage: Int,
    onFromStationClick: (StationDestination) -> Unit,
    onSwapClick: () -> Unit,
    onRouteChanged: (Int) -> Unit,
    onCloseClick: () -> Unit,
    onBannerClick: (BannerResponse) -> Unit,
    onHideBanner: (Long?) -> Unit,
    onBannerShown: (BannerResponse, Boolean, String) -> Unit,
    onDetailsClick: () -> Unit,
) {
    // The 214 dp height matches the larger peek height, so the whole layer is visible at rest when
    // there are no routes.
    Column(
        modifier = modifier
            .height(214.dp)
            .fillMaxWidth(),
    ) {
        // The route section exists only while there are routes; its pager state is dropped when
        // the list becomes empty.
        if (routes.isNotEmpty()) {
            Box(
                modifier = Modifier.padding(bottom = 12.dp),
            ) {
                // The page count is a lambda reading routes.size, so the pager follows changes in
                // list length without a new state.
                val pagerState = rememberPagerState(pageCount = { routes.size })

                // Pushes the externally selected page into the pager, skipping the scroll when it
                // is already there. Example: the user swipes to page 2, onRouteChanged(2) fires
                // below, the state sets selectedPage to 2, and this check finds them equal, so
                // nothing loops.
                LaunchedEffect(selectedPage) {
                    if (pagerState.currentPage != selectedPage) {
                        pagerState.scrollToPage(selectedPage)
                    }
                }

                // The empty click handler makes the indicator row absorb taps without any action.
                Row(
                    modifier = Modifier
                        .clickableNoRipple { }
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // One indicator per page: the current page is a 32×4 dp pill in full grey, and
                    // every other page is a 4 dp dot at half alpha.
                    for (index in 0 until pagerState.pageCount) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 3.dp)
                                .then(
                                    if (pagerState.currentPage == index) {
                                        Modifier
                                            .clip(CircleShape)
                                            .width(32.dp)
                                            .height(4.dp)
                                    } else {
                                        Modifier
                                            .clip(CircleShape)
                                            .size(4.dp)
                                    }
                                )
                                .background(
                                    if (pagerState.currentPage == index) {
                                        Grey_A9B0C3
                                    } else {
                                        Grey_A9B0C3.copy(alpha = 0.5f)
                                    }
                                )
                        )
                    }
                }

                // Box children overlap, so the 24 dp top padding places the pager below the
                // indicator row, which is padded 8 dp from the top.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                ) { index ->
                    DetailMini(
                        route = routes[index],
                        onClick = onDetailsClick
                    )
                }

                // Keyed on the current page. It reports the page on first composition and after
                // every swipe or scroll, including scrolls started by the selectedPage effect
                // above.
                LaunchedEffect(pagerState.currentPage) {
                    onRouteChanged(pagerState.currentPage)
                }

                // Drawn last in the Box, so the close button sits at the top-end corner above the
                // pager.
                CloseButton(onClick = onCloseClick)
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The handle shows only without routes; with routes the page indicator takes the top
            // of the layer.
            if (routes.isEmpty()) {
                Handler(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both fields use the same callback, told apart by the StationDestination they
                // pass.
                StationField(
                    destination = StationDestination.FROM,
                    station = stationFrom,
                    onClick = {
                        onFromStationClick(StationDestination.FROM)
                    }
                )
                StationField(
                    destination = StationDestination.TO,
                    station = stationTo,
                    onClick = {
                        onFromStationClick(StationDestination.TO)
                    }
                )
                Image(
                    painter = painterResource(R.drawable.pict_exchange_24),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple(onClick = onSwapClick),
                )
            }
        }

        // The spacer and banners are composed only before a route exists; with routes the 214 dp
        // column is filled by the pager section instead.
        if (routes.isEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            // The inline banner is composed only when bannerYandex is non-null.
            if (bannerYandex != null) {
                YandexInlineBanner(
                    yandex = bannerYandex,
                )
            }

            if (banners.isNotEmpty()) {
                // Arguments are passed by position: two DashboardRatio values, the banner list, a
                // size label, a flag, a click handler, an overlay drawn on each banner, and a
                // visibility callback that tags reports with "metro_map". The overlay draws an
                // OrdCreativeColumn in the banner's top-end corner only for banners with an
                // ordCreative, and forwards the Long? it reports to onHideBanner.
                Banners(
                    DashboardRatio(375, 106),
                    DashboardRatio(343, 106),
                    banners,
                    "343х106",
                    true,
                    { banner -> onBannerClick(banner) },
                    { banner ->
                        if (banner.ordCreative != null) {
                            OrdCreativeColumn(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 8.dp, end = 8.dp),
                                banner.ordCreative,
                                4.dp,
                            ) { onHideBanner(it) }
                        }
                    },
                    { banner, isVisible -> onBannerShown(banner, isVisible, "metro_map") },
                )
            }
        }
    }
}

/**
 * A BoxScope extension because it aligns itself to the top-end corner of the enclosing Box. It
 * gives a 32 dp tappable square with 12 dp clearance from the edges.
 */
@Composable
private fun BoxScope.CloseButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(12.dp)
            .size(32.dp)
            .background(Grey_F2F3F7, RoundedCornerShape(8.dp))
            .clickableNoRipple(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.pict_close_black_24),
            contentDescription = null,
        )
    }
}

/**
 * Expanded layer: the route's total duration and a close action over a scrollable list of per-line
 * segments. When route is null, the header text is empty and the list has no rows.
 */
@Composable
private fun ExpandedSheetContent(
    modifier: Modifier,
    route: MetroMapRoute?,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Handler(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty string is shown while route or its duration is null.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = route?.duration?.formatDuration().orEmpty(),
                style = GorodTextStyle.h3,
            )
            // The 32 dp horizontal and 10 dp vertical padding come after the click modifier, so
            // they enlarge the tap area around the close text.
            Text(
                modifier = Modifier
                    .clickableNoRipple(onClick = onCloseClick)
                    .padding(horizontal = 32.dp, vertical = 10.dp),
                text = stringResource(R.string.home_map_details_close),
                style = GorodTextStyle.h7.copy(
                    color = Blue_0033A0,
                ),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Grey_EAEAEA,
        )

        // Keyed on route, so the reference time is taken once per route and stays fixed across
        // recompositions. All clock times in the list then stay consistent while the sheet is
        // open, and choosing another route resets them to the current time.
        val time = remember(route) {
            LocalTime.now()
        }
        // Providing a null overscroll factory removes the overscroll effect from the detail list.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // One DetailRoute per segment, each given the same reference time so its start and
                // end clock times are offset from one shared moment.
                route?.details?.forEach {
                    DetailRoute(
                        firstStation = it.firstStation,
                        lastStation = it.lastStation,
                        timeline = it.timeline,
                        line = it.line,
                        time = time,
                    )
                }
            }
        }
    }
}

/**
 * A RowScope extension because it uses weight(1f); the two fields in the station row therefore
 * split the width left by the swap icon equally.
 */
@Composable
private fun RowScope.StationField(
    destination: StationDestination,
    station: MetroMapStation?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(38.dp)
            .weight(1f)
            .background(Grey_F2F3F7, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp)
            .clickableNoRipple(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot takes the station's line colour and falls back to grey when the station, its
        // line, the colour or the converted colour is null.
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(station?.line?.color?.toComposeColor() ?: Grey_A9B0C3)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // Without a station, the placeholder text depends on the destination and is drawn grey
            // instead of black; long names are cut to one line with an ellipsis.
            Text(
                text = if (station != null) {
                    station.name
                } else if (destination == StationDestination.FROM) {
                    stringResource(R.string.map_destination_from)
                } else {
                    stringResource(R.string.map_destination_to)
                },
                style = GorodTextStyle.h10.copy(
                    color = if (station != null) {
                        Color.Black
                    } else {
                        Grey_A9B0C3
                    },
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One pager page: the route's duration, a summary line of time range and transfers, and a details
 * link that expands the sheet through onClick.
 */
@Composable
private fun DetailMini(
    route: MetroMapRoute,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(74.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = route.duration.formatDuration(),
            style = GorodTextStyle.h3,
        )

        // Keyed on the duration, so the formatted range is computed once per duration value rather
        // than on each recomposition.
        val timeRange = remember(route.duration) { route.duration.formatTimeRange() }
        // Zero transfers use a dedicated string. Any other count selects the plural form by count
        // and also formats the count into the text.
        val transfers = if (route.transfersCount == 0) {
            stringResource(R.string.home_map_route_no_transfer)
        } else {
            pluralStringResource(R.plurals.transfer, route.transfersCount, route.transfersCount)
        }

        Text(
            text = "$timeRange, $transfers",
            style = GorodTextStyle.p4,
        )
        Text(
            modifier = Modifier
                .clickableNoRipple(onClick = onClick),
            text = stringResource(R.string.home_map_route_detail),
            style = GorodTextStyle.h7.copy(
                color = Blue_254EFC,
            ),
        )
    }
}

/**
 * The bar fades with 1 - progress as the sheet opens. At most one of its two controls accepts taps
 * at a time: back before a route exists, Done once one is selected. Neither accepts taps once
 * progress passes 0.5.
 */
@Composable
private fun MetroTopBar(
    progress: Float,
    shaderVisible: Boolean,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .alpha(1.0f - progress)
            .fillMaxWidth()
            .height(MetroTopBarHeight)
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button is hidden while a route is shown. It swallows taps when hidden or when
        // the sheet is over half open, and otherwise calls onBackClick.
        Box(
            modifier = Modifier
                .alpha(if (shaderVisible) 0f else 1f)
                .size(32.dp)
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .then(
                    if (progress > 0.5f || shaderVisible) {
                        Modifier.pointerInput(Unit) { detectTapGestures { } }
                    } else {
                        Modifier.clickableNoRipple(onClick = onBackClick)
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.pict_full_arow_left_black_22),
                contentDescription = null,
            )
        }
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Done is visible only while a route is shown. It is clickable only with a route and
        // progress at or below 0.5; otherwise its taps are consumed with no action.
        Text(
            modifier = Modifier
                .alpha(if (shaderVisible) 1f else 0f)
                .then(
                    if (progress > 0.5f || !shaderVisible) {
                        Modifier.pointerInput(Unit) { detectTapGestures { } }
                    } else {
                        Modifier.clickableNoRipple(onClick = onDoneClick)
                    }
                ),
            text = stringResource(R.string.map_toolbar_done),
            style = GorodTextStyle.h7.copy(
                color = Blue_0033A0,
            ),
        )
    }
}

/**
 * Hosts the classic MetroMapView inside Compose. initMap receives the SVG and bounding box only
 * when the view is created, while updateMap receives route, stationTo, stationFrom and false on
 * each update pass.
 */
@Composable
fun MetroMapWebView(
    modifier: Modifier,
    svgMapRaw: String,
    boundingBox: MetroMapBoundingBox,
    stationFrom: MetroMapStation?,
    stationTo: MetroMapStation?,
    route: MetroMapRoute?,
) {
    // Repeats the caller's blank check, so the view is never created from empty SVG text.
    if (svgMapRaw.isNotBlank()) {
        // The factory runs once per view instance, so later changes to svgMapRaw or boundingBox
        // alone are not applied to an existing view. The update lambda runs after creation and
        // again when the values it reads change.
        AndroidView(
            factory = { context ->
                MetroMapView(context).apply {
                    initMap(svgMapRaw, boundingBox)
                }
            },
            modifier = modifier,
            update = { view ->
                view.updateMap(route, stationTo, stationFrom, false)
            },
        )
    }
}

/**
 * One segment of a route: a timeline column with a drawn line, the station and line details beside
 * it, and below them the transition notes of the first and last stations.
 */
@Composable
private fun DetailRoute(
    firstStation: MetroMapRouteStation,
    lastStation: MetroMapRouteStation?,
    timeline: MetroMapRouteDetailTimeLine,
    line: MetroMapStationLine,
    time: LocalTime,
) {
    Column {
        // Max intrinsic height makes the row as tall as its tallest child, so the Canvas and the
        // timeline column can fill the height set by DetailInfo.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(horizontal = 16.dp),
        ) {
            ColoredTimeLine(
                line = timeline,
                color = line.color.toComposeColor(),
                sightStation = lastStation,
                time = time,
            )

            Spacer(modifier = Modifier.width(16.dp))

            DetailInfo(
                firstStation = firstStation,
                lastStation = lastStation,
                line = line,
                timeline = timeline,
            )
        }

        // Transitions go below the row, the first station's before the last station's; each is
        // shown only when present.
        if (firstStation.transition != null) {
            Transition(transition = firstStation.transition)
        }

        if (lastStation?.transition != null) {
            Transition(transition = lastStation.transition)
        }
    }
}

/**
 * Emits a time column, a spacer and a Canvas straight into the caller's Row. Without a sight
 * station it draws only a start time and a single dot; with one it adds an end time, a connecting
 * line and a bottom dot.
 */
@Composable
private fun ColoredTimeLine(
    line: MetroMapRouteDetailTimeLine,
    color: Color,
    sightStation: MetroMapRouteStation?,
    time: LocalTime
) {
    Column {
        // The start time is the reference time shifted by line.start.
        Text(
            text = timeWithOffset(time, line.start, DatePattern.PATTERN_4),
            style = GorodTextStyle.h10,
        )

        if (sightStation != null) {
            // Because the row has intrinsic height, the weighted spacer pushes the end time to the
            // bottom, level with the last station.
            Spacer(modifier = Modifier.weight(1f))
            // The end offset is start plus duration. Example: start 240 and duration 120 give an
            // offset of 360.
            Text(
                text = timeWithOffset(time, line.start + line.duration, DatePattern.PATTERN_4),
                style = GorodTextStyle.h10,
            )
        }
    }

    Spacer(modifier = Modifier.width(5.dp))

    // The 8 dp width equals the dot diameter, so the dots span the Canvas. The 5 dp vertical
    // padding nudges the dots toward the text lines beside them.
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .width(8.dp)
            .padding(vertical = 5.dp)
    ) {
        // Example at 8 dp width: radius 4 dp and centre x 4 dp. The top dot is centred 4 dp from
        // the top and the bottom dot 4 dp from the bottom, and the 5 dp round-capped line runs
        // between their centres.
        val radius = 8.dp.toPx() / 2
        val strokeWidth = 5.dp.toPx()
        val centerX = size.width / 2
        drawCircle(
            color = color,
            radius = radius,
            center = Offset(centerX, radius)
        )
        if (sightStation != null) {
            drawLine(
                color = color,
                start = Offset(centerX, radius),
                end = Offset(centerX, size.height - radius),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            drawCircle(
                color = color,
                radius = radius,
                center = Offset(centerX, size.height - radius)
            )
        }
    }
}

/**
 * Text column of a segment: first station, line icon and name, an optional note, optional wagon
 * hints, and for segments with a last station, the ride duration and that station's name.
 */
@Composable
private fun DetailInfo(
    firstStation: MetroMapRouteStation,
    lastStation: MetroMapRouteStation?,
    line: MetroMapStationLine,
    timeline: MetroMapRouteDetailTimeLine,
) {
    Column {
        Text(
            text = firstStation.name,
            style = GorodTextStyle.h4,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The icon is drawn at half its reported size in dp; a 36×36 icon becomes 18×18 dp.
            AsyncImage(
                model = line.icon.url,
                contentDescription = null,
                modifier = Modifier
                    .width((line.icon.width / 2).dp)
                    .height((line.icon.height / 2).dp),
            )
            Text(
                text = line.name,
                style = GorodTextStyle.h10,
            )
        }
        if (firstStation.note != null) {
            Spacer(modifier = Modifier.height(10.dp))
            // The note is shown through toString on the non-null value.
            Text(
                text = firstStation.note.toString(),
                style = GorodTextStyle.p6,
            )
        }

        // The wagon block appears only when wagon data exists. A missing types list shows all
        // carriages unhighlighted, and a missing note shows an empty line.
        if (firstStation.wagon != null) {
            Spacer(modifier = Modifier.height(24.dp))
            MetroWagons(types = firstStation.wagon?.types ?: emptyList())
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = firstStation.wagon?.note.orEmpty(), style = GorodTextStyle.p6)
        }

        // The duration is shown between the two station names only for segments that end at a last
        // station.
        if (lastStation != null) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = timeline.duration.formatDuration(),
                style = GorodTextStyle.h7.copy(
                    color = Grey_707c9b
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = lastStation.name, style = GorodTextStyle.h4)
        }
    }
}

/**
 * Draws a five-part train (a head, then four carriages) with each part highlighted when types
 * contains its position or ALL. It then draws a faint 117 dp bar under the train; the spacer and
 * bar go into the caller's Column.
 */
@Composable
private fun MetroWagons(
    types: List<MetroMapWagon>,
) {
    Row {
        // Head image: highlighted for FIRST or ALL.
        Image(
            painter = painterResource(
                if (types.contains(MetroMapWagon.FIRST) || types.contains(MetroMapWagon.ALL)) {
                    R.drawable.train_head_selected
                } else {
                    R.drawable.train_head
                }
            ),
            contentDescription = null,
        )
        // The carriages follow in the order NEAR_FIRST, CENTER, NEAR_END, END; each is also
        // highlighted for ALL.
        Image(
            painter = painterResource(
                if (types.contains(MetroMapWagon.NEAR_FIRST) || types.contains(MetroMapWagon.ALL)) {
                    R.drawable.train_carriage_selected
                } else {
                    R.drawable.train_carriage
                }
            ),
            contentDescription = null,
        )
        Image(
            painter = painterResource(
                if (types.contains(MetroMapWagon.CENTER) || types.contains(MetroMapWagon.ALL)) {
                    R.drawable.train_carriage_selected
                } else {
                    R.drawable.train_carriage
                }
            ),
            contentDescription = null,
        )
        Image(
            painter = painterResource(
                if (types.contains(MetroMapWagon.NEAR_END) || types.contains(MetroMapWagon.ALL)) {
                    R.drawable.train_carriage_selected
                } else {
                    R.drawable.train_carriage
                }
            ),
            contentDescription = null,
        )
        Image(
            painter = painterResource(
                if (types.contains(MetroMapWagon.END) || types.contains(MetroMapWagon.ALL)) {
                    R.drawable.train_carriage_selected
                } else {
                    R.drawable.train_carriage
                }
            ),
            contentDescription = null,
        )
    }
    Spacer(modifier = Modifier.height(2.dp))
    // The 30% alpha grey rounded bar sits under the train images; its 3 dp and 1 dp side padding
    // trims its ends.
    Box(
        modifier = Modifier
            .alpha(0.3f)
            .width(117.dp)
            .padding(start = 3.dp, end = 1.dp)
            .height(1.dp)
            .background(
                Grey_A9B0C3,
                shape = RoundedCornerShape(100.dp),
            )
    )
}

/**
 * Note and walking time for a transfer, indented 76 dp to line up with the text column. A null
 * transition or null fields produce empty text.
 */
@Composable
private fun Transition(
    transition: MetroMapRouteDetailTransition?,
) {
    Spacer(modifier = Modifier.height(8.dp))
    Column(
        modifier = Modifier.padding(start = 76.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        Text(
            text = transition?.note.orEmpty(),
            style = GorodTextStyle.p6.copy(
                color = Grey_707c9b
            )
        )
        Row {
            Image(
                painter = painterResource(R.drawable.human_14_grey),
                contentDescription = null,
            )
            Text(
                text = transition?.duration?.formatDuration().orEmpty(),
                style = GorodTextStyle.h7.copy(
                    color = Grey_707c9b
                )
            )
        }
    }
}

@Preview
@Composable
private fun MetroMapScreenPreview() {
    // Preview with the default state and no routes: handle, station pickers, no pager.
    MetroMapScreen(
        state = MetroMapScreenState(
            screenState = ScreenState.None
        )
    )
}

@Preview
@Composable
private fun MetroMapScreenPreview2() {
    // Preview with a single route, which switches the sheet to the route pager, the shorter peek
    // height and swipe enabled.
    MetroMapScreen(
        state = MetroMapScreenState(
            screenState = ScreenState.None,
            routes = listOf(
                MetroMapRoute("0", 390, 2, emptyList(), true, emptyList())
            )
        )
    )
}

@Preview
@Composable
private fun RouteLinePreview() {
    // Preview of one segment. A last station is given, so the end time, connecting line, bottom
    // dot, duration and second name are all drawn.
    DetailRoute(
        firstStation = MetroMapRouteStation(
            "Деловой центр",
            "В сторону станции «Аэропорт Внуково» ",
            null,
            null,
        ),
        lastStation = MetroMapRouteStation(
            "Деловой центр",
            "В сторону станции «Аэропорт Внуково» ",
            null,
            null,
        ),
        timeline = MetroMapRouteDetailTimeLine(240, 0),
        line = MetroMapStationLine(
            "Солнцевская линия",
            "#FFDD00",
            MetroMapStationLineIcon(36, 36, "")
        ),
        time = LocalTime.now(),
    )
}
