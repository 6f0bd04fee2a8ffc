/*
 * Builds a right-edge drawer for the home screen, along with the private pieces it is made from.
 * `RightEdgeDrawer` keeps one animated width in pixels, from 82dp to the window width minus 32dp,
 * and derives a 0..1 `progress` from it. That progress fades between two views: a narrow column of
 * popular `menus` when collapsed, and a header with `SearchBar` plus a paged 4-column grid of
 * `searchMenus` when expanded. Horizontal drags and flings reach the width through a
 * `NestedScrollConnection`. A progress watcher fires the open and close callbacks and clears focus
 * in between.
 */
package ru.drarerex.home.ui.home.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A6A6A6
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.home.R

/**
 * Header shown only as the drawer opens; the caller passes a height lerped from 0 to 76dp and an
 * alpha equal to progress, so at progress 0 it takes no space and draws nothing.
 */
@Composable
private fun DrawerHeader(
    height: Dp,
    alpha: Float,
    state: InputTextFieldState,
    onSearchChange: (InputTextFieldState) -> Unit,
    onSearchFocus: () -> Unit,
    onSearchClear: () -> Unit,
) {
    // The top padding of 14dp is inside the fixed `height`, so while the height is small the
    // content is cut to fit the shrinking header.
    Column(
        Modifier
            .clickableNoRipple {}
            .fillMaxWidth()
            .height(height)
            .padding(top = 14.dp)
            .alpha(alpha),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.home_edge_drawer_title),
            style = GorodTextStyle.h9,
        )
        Spacer(Modifier.height(14.dp))
        SearchBar(
            modifier = Modifier.padding(horizontal = 12.dp),
            state = state,
            onSearchChange = onSearchChange,
            onFocus = onSearchFocus,
            onClear = onSearchClear,
            placeholder = stringResource(R.string.home_edge_drawer_search_hint),
        )
    }
}

/**
 * Shows `menus` in pages of eight, with one dot per page along the bottom edge; the pager's page
 * count comes from the caller's `pagerState`, not from `menus` here.
 */
@Composable
private fun DrawerPager(
    modifier: Modifier,
    pagerState: PagerState,
    menus: List<HomeMenu>,
    onMenuClick: (HomeMenu) -> Unit,
) {
    Box {
        // The 30dp bottom padding leaves room for the dot row, which is drawn on top of the pager
        // in the same `Box`.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 30.dp),
        ) { page ->
            if (menus.isEmpty()) {
                // Every page shows the empty message when there are no menus; the caller's page
                // count is 1 in that case, so only one such page exists.
                EmptyMenu()
            } else {
                // Slices the list by page index: page 1 of a 19-item list drops 8 and takes 8,
                // giving items 8..15; the last page (page 2) gets the remaining 3.
                MenuPage(menus = menus.drop(page * 8).take(8), onItemClick = onMenuClick)
            }
        }
        // `modifier` is reused here, so the dot row gets the same alpha and z-index as the pager
        // and fades with it.
        Row(
            modifier
                .clickableNoRipple {}
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The current page's dot is full `Grey_A9B0C3`, and every other dot is the same colour
            // at 50% alpha.
            repeat(pagerState.pageCount) {
                Box(
                    Modifier
                        .padding(horizontal = 3.dp)
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == it) {
                                Grey_A9B0C3
                            } else {
                                Grey_A9B0C3.copy(
                                    alpha = 0.5f
                                )
                            }
                        )
                        .size(6.dp)
                )
            }
        }
    }
}

/**
 * Centred two-line message used as the pager content when the search list is empty.
 */
@Composable
private fun EmptyMenu(modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.home_edge_drawer_empty_title),
            style = GorodTextStyle.h7,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.home_edge_drawer_empty_subtitle),
            style = GorodTextStyle.p6.copy(color = Grey_707c9b),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Lays one page of items out in a fixed grid, 4 columns by default, so eight items fill two rows
 * spread evenly over the page height.
 */
@Composable
private fun MenuPage(
    menus: List<HomeMenu>,
    columns: Int = 4,
    onItemClick: (HomeMenu) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(menus) { menu ->
            ServiceItem(menu.image, menu.name) { onItemClick(menu) }
        }
    }
}

/**
 * Collapsed view: a single-page horizontal pager 82dp wide, which matches the drawer's minimum
 * width. Horizontal drags on the column go through the pager's scrolling and are offered to the
 * drawer's nested scroll connection, letting the user pull the drawer open from here.
 */
@Composable
private fun PopularMenuColumn(
    modifier: Modifier,
    menus: List<HomeMenu>,
    onMenuClick: (HomeMenu) -> Unit,
) {
    HorizontalPager(
        state = rememberPagerState { 1 },
        modifier = modifier
            .fillMaxHeight()
            .width(82.dp)
            .padding(horizontal = 12.dp, vertical = 12.dp)
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.End
        ) {
            // Every popular menu is placed in one column with even vertical spacing; nothing here
            // limits the count or scrolls vertically.
            menus.forEach { menu ->
                ServiceItem(menu.image, menu.name) { onMenuClick(menu) }
            }
        }
    }
}

/**
 * Must be called inside a `BoxScope` because it aligns itself to `TopEnd` of the parent. Its width
 * is held in an `Animatable` that lives only in this composition. `onDrawerOpen` and
 * `onDrawerClose` fire only when progress reaches exactly 1 or 0.
 */
@Composable
fun BoxScope.RightEdgeDrawer(
    menus: List<HomeMenu>,
    searchMenus: List<HomeMenu>,
    state: InputTextFieldState,
    onSearchChange: (InputTextFieldState) -> Unit,
    onSearchFocus: () -> Unit,
    onSearchClear: () -> Unit,
    onMenuClick: (HomeMenu) -> Unit,
    onDrawerOpen: () -> Unit,
    onDrawerClose: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Width is taken from the window container in pixels, so `maxWidthDp` follows the window, not
    // the parent box.
    val widthPx = LocalWindowInfo.current.containerSize.width
    val widthDp = with(density) { widthPx.toDp() }
    val scope = rememberCoroutineScope()

    val minWidthDp = 82.dp
    val maxWidthDp = widthDp - 32.dp
    val minWidthPx = with(density) { minWidthDp.toPx() }
    val maxWidthPx = with(density) { maxWidthDp.toPx() }
    // Half a dp in pixels is the dead zone for the edge checks and for ignoring tiny drags.
    val eps = with(density) { (0.5).dp.toPx() }
    val width = remember { Animatable(minWidthPx) }

    // Maps the width onto 0..1. For example, with min 200px and max 1000px, a width of 600px gives
    // 0.5; values outside the range are clamped.
    val progress by remember { derivedStateOf { ((width.value - minWidthPx) / (maxWidthPx - minWidthPx)).coerceIn(0f, 1f) } }
    // `derivedStateOf` lets readers recompose only when progress or height actually changes, not
    // on every frame of the width animation.
    val headerHeight by remember { derivedStateOf { lerp(0.dp, 76.dp, progress) } }
    // 8 menu items per page
    val pagerState = rememberPagerState { if (searchMenus.isEmpty()) 1 else (searchMenus.size + 7) / 8 }

    // Hint animation that runs once on entry. The drawer widens by 20dp over 250ms and returns to
    // its minimum over another 250ms, which shows it can be dragged.
    LaunchedEffect(Unit) {
        val extraDp = 20.dp
        val extraPx = with(density) { extraDp.toPx() }
        width.animateTo(minWidthPx + extraPx, tween(250))
        width.animateTo(minWidthPx, tween(250))
    }

    // Dragging left gives a negative delta, so the delta is subtracted to widen the drawer: at
    // 300px, a delta of -40 gives 340, clamped to the min/max. The snap is launched rather than
    // awaited because the nested scroll callbacks are not suspending. It reports whether the
    // change exceeded `eps`, and callers use that to decide if they consumed the delta.
    fun Animatable<Float, *>.handleDrag(delta: Float): Boolean {
        val current = value
        val new = (current - delta).coerceIn(minWidthPx, maxWidthPx)
        if (abs(new - current) > eps) {
            scope.launch { snapTo(new) }
            return true
        }
        return false
    }

    // Turns progress into three states: open (true), closed (false), or in between (null).
    // `distinctUntilChanged` fires each callback once per transition, not once per frame.
    LaunchedEffect(Unit) {
        snapshotFlow { progress }
            .map {
                when {
                    it >= 1f -> true
                    it <= 0f -> false
                    else -> null
                }
            }
            .distinctUntilChanged()
            .collect {
                when (it) {
                    true -> onDrawerOpen()
                    false -> onDrawerClose()
                    // Entered once each time the drawer leaves either edge, so the search field
                    // loses focus as soon as a drag or animation starts.
                    null -> focusManager.clearFocus()
                }
            }
    }

    // Remembered once. It reads `width`, `maxWidthPx` and the other values captured on first
    // composition, so it does not see later changes to the window width.
    val nestedScroll = remember {
        object : NestedScrollConnection {

            /**
             * Runs before the child pager scrolls. Only leftward drags (negative dx) are taken
             * here, and only while the drawer is not fully open, so opening the drawer has
             * priority over turning pages. Rightward drags go to the pager first.
             */
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                val dx = available.x
                if (dx >= 0f || width.value >= maxWidthPx - eps) return Offset.Zero
                return if (width.handleDrag(dx)) Offset(dx, 0f) else Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Leftover delta after the child has scrolled is used in both directions. This is
                // how a rightward drag collapses the drawer once the pager can no longer scroll
                // right.
                val dx = available.x
                if (dx == 0f) return Offset.Zero

                val curr = width.value
                // Each direction is allowed only while there is room to move: collapsing needs a
                // width above min + eps, and expanding needs a width below max - eps.
                val okToHandle =
                    (when {
                        dx > 0f -> curr > minWidthPx + eps
                        else -> curr < maxWidthPx - eps
                    })

                return if (okToHandle && width.handleDrag(dx)) Offset(dx, 0f) else Offset.Zero
            }

            /**
             * Settles the drawer at an edge after a fling. Leftover velocity picks the direction
             * (right collapses, left expands). With no leftover velocity, the nearer edge wins: at
             * 700px between 200 and 1000, the midpoint is 600, so the drawer opens fully. The
             * animation takes 300ms.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                val target = when {
                    available.x > 0f -> minWidthPx
                    available.x < 0f -> maxWidthPx
                    width.value > (minWidthPx + maxWidthPx) / 2 -> maxWidthPx
                    else -> minWidthPx
                }
                width.animateTo(target, tween(300))
                return Velocity.Zero
            }
        }
    }

    // Width is read straight from the animatable on every frame, converted back to dp. The nested
    // scroll modifier sits on this outer box, so both inner views report to it.
    Box(
        Modifier
            .fillMaxHeight()
            .width(with(density) { width.value.toDp() })
            .height(274.dp)
            .align(Alignment.TopEnd)
            .nestedScroll(nestedScroll)
            .dropShadow(
                shape = RoundedCornerShape(16.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drag handle on the left edge
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .padding(start = lerp((5.5).dp, (4.5).dp, progress))
                .size(3.dp, 20.dp)
                .background(Grey_A6A6A6, RoundedCornerShape(100.dp))
        )

        // Header and content are stacked; as the header grows from 0 to 76dp, it pushes the menu
        // area down.
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DrawerHeader(
                height = headerHeight,
                alpha = progress,
                state = state,
                onSearchChange = onSearchChange,
                onSearchFocus = onSearchFocus,
                onSearchClear = onSearchClear,
            )

            // Both views occupy the same spot and cross-fade. The z-index swap puts the pager on
            // top as soon as progress is above 0, and the popular column on top only when the
            // drawer is fully closed, so taps go to whichever view is meant to be active.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                PopularMenuColumn(
                    modifier = Modifier
                        .alpha(1 - progress)
                        .zIndex(
                            if (progress > 0f) {
                                0f
                            } else {
                                1f
                            }
                        ),
                    menus = menus,
                    onMenuClick = onMenuClick,
                )
                DrawerPager(
                    modifier = Modifier
                        .alpha(progress)
                        .zIndex(
                            if (progress > 0f) {
                                1f
                            } else {
                                0f
                            }
                        ),
                    pagerState = pagerState,
                    menus = searchMenus,
                    onMenuClick = onMenuClick,
                )
            }
        }
    }
}

/**
 * Single-line search field with a grey search placeholder and a clear icon. Text edits go back to
 * the caller as a copy of `state`; the field keeps no text of its own.
 */
@Composable
private fun SearchBar(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onSearchChange: (InputTextFieldState) -> Unit,
    onFocus: () -> Unit,
    onClear: () -> Unit,
    placeholder: String,
) {
    val focusManager = LocalFocusManager.current
    Box(
        modifier = modifier
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(14.dp)
            )
            .height(32.dp),
    ) {
        // Local focus flag that only decides whether the placeholder shows; it is updated by
        // `onFocusChanged` below.
        var hasFocus by remember { mutableStateOf(false) }
        Row(
            Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = Color.Black,
                    backgroundColor = Color.Black.copy(alpha = 0.4f),
                )
            ) {
                BasicTextField(
                    value = state.value,
                    onValueChange = { onSearchChange(state.copy(value = it)) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .onFocusChanged {
                            // `onFocus` is called only when focus is gained, not on every focus
                            // event. Losing focus updates the flag only.
                            if (it.isFocused) onFocus()
                            hasFocus = it.isFocused
                        }
                        .onKeyEvent { event ->
                            if (event.key == Key.Back) {
                                // Back clears focus, but the handler returns false so the key
                                // event keeps propagating.
                                focusManager.clearFocus()
                            }
                            false
                        },
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            Modifier.fillMaxWidth(),
                        ) {
                            // The placeholder shows only while the field is unfocused and empty;
                            // `innerTextField` is always drawn after it, so the cursor still
                            // appears.
                            if (!hasFocus && state.value.text.isEmpty()) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.pict_search_grey_18),
                                        contentDescription = null
                                    )
                                    Spacer(Modifier.width(6.dp))
                                    Text(
                                        text = placeholder,
                                        style = GorodTextStyle.p4.copy(color = Grey_A9B0C3)
                                    )
                                }
                            }
                            innerTextField()
                        }
                    }
                )
            }
            // The clear icon appears only when there is text; tapping it calls `onClear`, and
            // clearing the text is left to the caller.
            if (state.value.text.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.pict_close_black_18),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple(onClear),
                )
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}

/**
 * Menu tile shared inside this module: a 56dp image with rounded corners, loaded from the `image`
 * string, above a one-line name cut with an ellipsis. The whole column calls `onClick`.
 */
@Composable
internal fun ServiceItem(
    image: String,
    name: String,
    onClick: () -> Unit,
) {
    Column(
        Modifier.clickableNoRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp)),
        )
        Text(
            text = name,
            style = GorodTextStyle.p9,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1,
        )
    }
}
