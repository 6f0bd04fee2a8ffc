/*
 * Draws a stateless Compose screen of facility banners: a top bar with a title, a filter button
 * and a search field, and under it a two-column grid of large, small and stub banners, or an
 * empty-result message. All data comes in through FacilitiesScreenState, and every user action
 * goes back out through the callback parameters, so the caller owns all state changes. The search
 * field is controlled: it shows state.query and reports edits through onQueryChange, so typed text
 * appears only once the caller passes back an updated query. Refresh, paging and ad clicks are
 * also only forwarded, never handled here.
 */
package ru.drarerex.facilities

import com.miletra.gorod.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.White_CCFFFFFF
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.Paginator2
import ru.drarerex.core_ui.compose.components.PullToRefreshBox
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.facilities.model.FacilitiesBanner

/**
 * Every callback defaults to a no-op and the state defaults to ScreenState.None, so the screen can
 * be composed with no arguments, as the preview nearly does.
 */
@Composable
fun FacilitiesScreen(
    state: FacilitiesScreenState = FacilitiesScreenState(ScreenState.None),
    onRetryClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onBannerClick: (FacilitiesBanner) -> Unit = {},
    onAdClick: (Long) -> Unit = {},
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            Column {
                TopAppBar(title = state.title)

                Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // The filter button is a circular grey chip with 10dp of padding around its
                    // icon; TopEnd alignment pins the count badge to the icon's upper-right
                    // corner.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color = Grey_F4F5FB)
                            .padding(10.dp)
                            .clickableNoRipple(onFilterClick),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // The icon switches to its filled variant as soon as at least one heading
                        // is selected, so an empty selection list is the only case that shows the
                        // outline icon.
                        Image(
                            painter = painterResource(
                                if (state.selectedHeadings.isEmpty()) R.drawable.pict_filter_black_24
                                else R.drawable.pict_filter_black_fill_24
                            ),
                            contentDescription = null
                        )

                        // The badge shows the number of selected headings, for example "3" for
                        // three headings, inside a 12dp blue circle. Its 6sp text leaves room for
                        // little more than one or two digits.
                        if (state.selectedHeadings.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .background(color = Blue_0033A0),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = state.selectedHeadings.size.toString(),
                                    style = TextStyle(
                                        color = White_CCFFFFFF,
                                        fontSize = 6.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // SearchBar is a RowScope extension, so it can take weight(1f) and fill
                    // whatever width is left after the filter chip and the 8dp spacer.
                    SearchBar(
                        query = state.query,
                        onQueryChange = onQueryChange,
                        onSearchClick = onSearchClick,
                        onClearClick = onClearClick,
                        hint = stringResource(R.string.facilities_search_bar_hint)
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.navigationBars,
    ) { paddingValues ->
        ScreenStateView(Modifier.padding(paddingValues), state.screenState, onRetryClick) {
            PullToRefreshBox(
                refreshing = state.isRefreshing,
                onRefresh = onRefresh,
            ) {
                // The grid is built only when there are banners. With an empty list the grid state
                // is not remembered at all, and EmptyScreen is shown instead.
                if (state.banners.isNotEmpty()) {
                    val listState = rememberLazyGridState()
                    // This effect is keyed on dataGenerationId, so it re-runs only when that id
                    // changes and then jumps back to the first item. A new page appended under the
                    // same id keeps the current scroll position.
                    LaunchedEffect(state.dataGenerationId) {
                        if (state.banners.isNotEmpty()) {
                            listState.scrollToItem(0)
                        }
                    }
                    LazyVerticalGrid(
                        state = listState,
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Item keys must be unique across the whole list. The "large_" and
                        // "small_" prefixes keep a large and a small banner with the same id from
                        // clashing. Stubs have no id, so they are keyed by position, for example
                        // "stub_4" for the fifth item.
                        itemsIndexed(
                            items = state.banners,
                            key = { i, banner ->
                                when (banner) {
                                    is FacilitiesBanner.LargeBanner -> "large_" + banner.id
                                    is FacilitiesBanner.SmallBanner -> "small_" + banner.id
                                    is FacilitiesBanner.Stub -> "stub_" + i
                                }
                            },
                            span = { _, banner ->
                                when (banner) {
                                    is FacilitiesBanner.LargeBanner -> GridItemSpan(2)
                                    is FacilitiesBanner.SmallBanner -> GridItemSpan(1)
                                    is FacilitiesBanner.Stub -> GridItemSpan(1)
                                }
                            }
                        ) { _, banner ->
                            when (banner) {
                                is FacilitiesBanner.LargeBanner -> LargeBanner(
                                    banner = banner,
                                    onClick = { onBannerClick(banner) },
                                    onAdClick = onAdClick
                                )

                                is FacilitiesBanner.SmallBanner -> SmallBanner(
                                    banner = banner,
                                    onClick = { onBannerClick(banner) },
                                    onAdClick = onAdClick
                                )

                                is FacilitiesBanner.Stub -> Stub(banner)
                            }
                        }
                    }
                    // Paginator2 gets the same listState as the grid, and onLoadMore is its only
                    // link back to the caller. Requesting the next page is left entirely to the
                    // caller.
                    Paginator2(listState) { onLoadMore() }
                } else {
                    EmptyScreen()
                }
            }
        }
    }
}

/**
 * The single selected heading makes the filled icon and a "1" badge show, and the non-empty query
 * shows the clear icon while hiding the centred hint.
 */
@Preview
@Composable
private fun FacilitiesScreenPreview() {
    FacilitiesScreen(
        state = FacilitiesScreenState(
            ScreenState.None,
            title = "Город Путешествий",
            query = "asd",
            selectedHeadings = listOf(FacilitiesHeading(id = 1L, name = ""))
        )
    )
}

@Composable
private fun EmptyScreen() {
    // Taking 80% of the available height and centring both texts places the message somewhat above
    // the middle of the content area. The strings are written inline rather than loaded from
    // resources.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.8f)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Ничего не найдено",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Попробуйте ввести другой запрос",
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light
            )
        )
    }
}

/**
 * The whole image is the click target for the banner. The ad overlay sits on top of it in the
 * upper-right corner with 12dp insets.
 */
@Composable
internal fun LargeBanner(
    banner: FacilitiesBanner.LargeBanner,
    onClick: () -> Unit,
    onAdClick: (Long) -> Unit
) {
    Box(modifier = Modifier) {
        // The image has no fixed size: it fills the width the grid cell gives it, and aspectRatio
        // works out the height as width divided by about 1.2846, so a 343dp-wide cell gives an
        // image about 267dp tall.
        AsyncImage(
            model = banner.image,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1.2846442f)
                .clickableNoRipple(onClick)
        )

        // The overlay is drawn only when the banner carries an ordCreative. The lambda passes on
        // only non-null ids, so onAdClick never receives null.
        if (banner.ordCreative != null) {
            OrdCreativeColumn(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp),
                creative = banner.ordCreative,
                spacing = 2.dp,
                onAdClick = { it?.let(onAdClick) }
            )
        }
    }
}

/**
 * This is the same structure as LargeBanner, but with a 168:172 ratio and the ad overlay at the
 * bottom-left. It is the only banner composable that accepts an outer modifier.
 */
@Composable
internal fun SmallBanner(
    modifier: Modifier = Modifier,
    banner: FacilitiesBanner.SmallBanner,
    onClick: () -> Unit,
    onAdClick: (Long) -> Unit
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = banner.image,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(168 / 172f)
                .clickableNoRipple(onClick)
        )

        if (banner.ordCreative != null) {
            OrdCreativeColumn(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, bottom = 12.dp),
                creative = banner.ordCreative,
                spacing = 2.dp,
                onAdClick = { it?.let(onAdClick) }
            )
        }
    }
}

/**
 * A stub uses the same 168:172 shape as a small banner so grid rows stay even, but it has no click
 * handler and no ad overlay.
 */
@Composable
internal fun Stub(stub: FacilitiesBanner.Stub) {
    AsyncImage(
        model = stub.image,
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(168 / 172f)
    )
}

@Composable
private fun RowScope.SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onClearClick: () -> Unit,
    hint: String
) {
    // The 44dp height and rounded grey background belong to the outer Box, so the text field and
    // the clear icon both sit inside the same pill.
    Box(
        modifier = modifier
            .weight(1f)
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(14.dp)
            )
            .height(44.dp)
    ) {
        val focusManager = LocalFocusManager.current

        // The focused flag is local UI state, kept only to decide whether the centred hint is
        // drawn. It starts as false, so the hint shows on first composition when the query is
        // empty.
        var focused by remember { mutableStateOf(false) }

        // The selection colours make the cursor handles black and text highlights translucent
        // black. They apply only to the text field inside the CompositionLocalProvider below.
        val selectionColors = TextSelectionColors(
            handleColor = Color.Black,
            backgroundColor = Color.Black.copy(alpha = 0.4f)
        )

        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                BasicTextField(
                    value = query,
                    onValueChange = { onQueryChange(it) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .onFocusChanged {
                            // onSearchClick fires each time the field gains focus, not when a
                            // search is submitted. Losing focus only updates the local flag.
                            if (it.isFocused) {
                                onSearchClick()
                            }
                            focused = it.isFocused
                        }
                        // Enter hides the keyboard; the event is not consumed
                        .onPreviewKeyEvent {
                            if (it.key == Key.Enter) {
                                focusManager.clearFocus()
                            }
                            return@onPreviewKeyEvent false
                        },
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The hint row replaces the placeholder only while the field is
                            // unfocused and empty. innerTextField is still composed underneath it,
                            // so a tap on the hint still reaches the editable field.
                            if (!focused && query.isEmpty()) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(painterResource(R.drawable.pict_search_black_24), contentDescription = null)

                                    Spacer(modifier = Modifier.width(8.dp))

                                    Text(
                                        text = hint,
                                        style = TextStyle(
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                    )
                                }
                            }
                            innerTextField()
                        }
                    }
                )
            }

            // The clear icon and its 12dp trailing spacer appear only while there is text. Tapping
            // it calls onClearClick, and the caller has to empty the query for the icon to go
            // away.
            if (query.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.pict_close_black_18),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple(onClearClick)
                )

                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
