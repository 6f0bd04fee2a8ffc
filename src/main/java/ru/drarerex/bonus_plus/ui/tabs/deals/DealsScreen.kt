/*
 * Shows the deals tab: an optional partner strip, a search bar, a category filter, then a mixed
 * list of deal cards and two kinds of banner rows, with an empty-state view and a scroll-to-top
 * button. DealsScreen reads DealsScreenState from the view model and turns every user callback
 * into a DealsViewAction passed to model.process. It forwards the model's navigation side effects
 * to the caller and opens the categories modal while the state flag is set. DealsScreenContent is
 * stateless and only renders the given state and callbacks, so the preview can drive it directly.
 * DealItem draws one deal card.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.EmptyScreen
import ru.drarerex.bonus_plus.ui.compose.Filter
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.compose.SearchBar
import ru.drarerex.bonus_plus.ui.modal.CategoriesModal
import ru.drarerex.bonus_plus.ui.model.DealsData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView

@Composable
internal fun DealsScreen(
    model: DealsViewModel = koinViewModel(),
    partners: BonusPlusHeaderPartners?,
    onSearchClick: () -> Unit,
    onNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Delegated state, so every new DealsScreenState from the model recomposes this function and
    // everything below it that reads it.
    val state by model.collectAsState()

    // The Unit key runs this once each time DealsScreen enters composition, not on recomposition.
    // Leaving the tab and coming back resets the banner tracker again, so visibility events start
    // from a clean slate for that visit.
    LaunchedEffect(Unit) {
        model.process(DealsViewAction.ResetBannersTracker)
    }

    // Navigation is a one-off side effect rather than state. It goes straight to the caller's
    // onNavigationAction and is not replayed on recomposition.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is DealsSideEffect.OnNavigationAction -> {
                // The caller owns navigation. This screen only hands over the MainNavigationAction
                // the model produced.
                onNavigationAction(sideEffect.action)
            }
        }
    }

    // Each lambda below only wraps its argument in the matching DealsViewAction. All decisions
    // about search, paging, categories and banner tracking are made in the model.
    DealsScreenContent(
        state = state,
        partners = partners,
        onRetryClick = {
            model.process(DealsViewAction.OnRetryClick)
        },
        onLoadMore = {
            model.process(DealsViewAction.OnLoadMore)
        },
        onSearchClick = onSearchClick,
        onSearch = {
            model.process(DealsViewAction.OnSearch(it))
        },
        onSearchClearClick = {
            model.process(DealsViewAction.OnSearchClearClick)
        },
        onCategoriesClick = {
            model.process(DealsViewAction.OnCategoriesClick)
        },
        onPartnerClick = {
            model.process(DealsViewAction.OnPartnerClick(it))
        },
        onPartnerMoreClick = {
            model.process(DealsViewAction.OnPartnerMoreClick)
        },
        onDealClick = {
            model.process(DealsViewAction.OnDealClick(it))
        },
        onBannerClick = { banner, screenName ->
            model.process(DealsViewAction.OnBannerClick(banner, screenName))
        },
        onAdClick = {
            model.process(DealsViewAction.OnAdClick(it))
        },
        onFabClick = {
            model.process(DealsViewAction.OnFabClick)
        },
        onBannerVisibilityChange = { banner, visible, screenName ->
            model.process(DealsViewAction.OnBannerVisibilityChange(banner, visible, screenName))
        },
    )

    // The modal is driven purely by state. It shows while categoriesModalVisibility is true, and
    // the dismiss and done actions are what let the model clear the flag.
    if (state.categoriesModalVisibility) {
        // Clears focus on every composition while the modal is shown, so the search field gives up
        // focus and the keyboard before the sheet covers it.
        LocalFocusManager.current.clearFocus()
        // Receives all categories and the current selection. The first callback is dismissal and
        // the second receives the chosen categories.
        CategoriesModal(
            state.categories,
            state.selectedCategories,
            {
                // Dismissing sends no selection, so any pending picks are left for the model to
                // discard.
                model.process(DealsViewAction.OnCategoriesDismiss)
            },
            {
                // The chosen categories go to the model, which owns selectedCategories. The filter
                // chip count then comes from that field.
                model.process(DealsViewAction.OnCategoriesDoneClick(it))
            },
        )
    }
}

/**
 * Every parameter has a default, so the preview can call this with just a state and partner data.
 */
@Composable
private fun DealsScreenContent(
    state: DealsScreenState = DealsScreenState(ScreenState.None),
    partners: BonusPlusHeaderPartners? = null,
    onRetryClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onSearch: (InputTextFieldState) -> Unit = {},
    onSearchClearClick: () -> Unit = {},
    onCategoriesClick: () -> Unit = {},
    onPartnerClick: (Long) -> Unit = {},
    onPartnerMoreClick: () -> Unit = {},
    onDealClick: (Long) -> Unit = {},
    onBannerClick: (BannerResponse, String) -> Unit = { _, _ -> },
    onAdClick: (adPlaceId: Long?) -> Unit = {},
    onFabClick: () -> Unit = {},
    onBannerVisibilityChange: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
) {
    // The list, paginator and button below render only inside ScreenStateView's content slot.
    // Modifier.align in this slot shows the lambda runs in a box scope, so the button can overlay
    // the list.
    ScreenStateView(
        Modifier.fillMaxSize(),
        state.screenState,
        onRetryClick,
    ) {
        // The one list state is shared by the LazyColumn, the Paginator, the search handler and
        // the scroll-to-top button. Each of them reads or scrolls the same position.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // derivedStateOf limits recomposition to flips of the boolean. Scrolling from index 0 to 1
        // shows the button, while going from 1 to 5 changes nothing.
        val isFabVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        Column {
            // The spacing is added only between items and the bottom padding only after the last
            // one. A list with just the header items still gets 16dp gaps between them.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The partner strip is passed in by the caller, not read from DealsScreenState,
                // and is skipped entirely when null. In that case the search bar becomes item 0.
                if (partners != null) {
                    item(contentType = "PartnerBlock") {
                        PartnerBlock(
                            Modifier
                                .padding(horizontal = 16.dp),
                            partners.title,
                            partners.elements,
                            onPartnerItem = onPartnerClick,
                            openAllPartners = onPartnerMoreClick,
                        )
                    }
                }
                // The search bar and filter are always present, even when state.data is empty.
                // This keeps them above the empty-state view.
                item(contentType = "SearchBar") {
                    SearchBar(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        state.search,
                        onSearch,
                        {
                            // onSearchClick runs first, then the list animates back to index 0.
                            // The scroll is a suspend call, which is why both steps go into the
                            // coroutine scope.
                            scope.launch {
                                onSearchClick()
                                listState.animateScrollToItem(0)
                            }
                        },
                        onSearchClearClick,
                        stringResource(R.string.bonus_plus_search),
                    )
                }
                // The filter shows only the count of selected categories. Tapping it just sends
                // OnCategoriesClick, and the model decides when to open the modal.
                item(contentType = "Filter") {
                    Filter(
                        Modifier
                            .padding(horizontal = 16.dp),
                        stringResource(R.string.bonus_plus_categories),
                        state.selectedCategories.size,
                        onCategoriesClick,
                    )
                }
                // The order of state.data decides where deals and banner rows appear. A BigBanners
                // or SmallBanners entry is a position marker, and the banners themselves come from
                // separate state lists.
                state.data.forEach { data ->
                    when (data) {
                        is DealsData.Deal -> {
                            // Deal ids are the item keys, so they must be unique within
                            // state.data, since LazyColumn rejects duplicate keys. Stable keys
                            // also keep each card's position when pages are appended.
                            item(
                                key = data.item.id,
                                contentType = "DealsData.Deal",
                            ) {
                                DealItem(
                                    deal = data.item,
                                    onClick = {
                                        onDealClick(data.item.id)
                                    },
                                )
                            }
                        }

                        is DealsData.BigBanners -> {
                            // A marker with an empty bigBanners list emits no item at all. If
                            // state.data holds the marker twice, the same banners appear twice,
                            // with no key.
                            if (state.bigBanners.isNotEmpty()) {
                                item(contentType = "DealsData.BigBanners") {
                                    // The two DashboardRatio values and the size label are passed
                                    // through to Banners unchanged. How it uses them is its own
                                    // concern.
                                    Banners(
                                        DashboardRatio(375, 106),
                                        DashboardRatio(343, 106),
                                        state.bigBanners,
                                        "343\u0445106",
                                        true,
                                        {
                                            // Middle and bottom banners share callbacks, so the
                                            // screen-name string is what tells the model which
                                            // placement a click or visibility event came from.
                                            onBannerClick(it, "bonus_plus_deals_middle")
                                        },
                                        { banner ->
                                            if (banner.ordCreative != null) {
                                                // The ad label is drawn only for banners carrying an
                                                // ordCreative, pinned 8dp in from the top-end corner
                                                // of the banner. Its click reports the ad place id
                                                // through onAdClick.
                                                OrdCreativeColumn(
                                                    Modifier
                                                        .align(Alignment.TopEnd)
                                                        .padding(top = 8.dp, end = 8.dp),
                                                    banner.ordCreative,
                                                    4.dp,
                                                    onAdClick = onAdClick,
                                                )
                                            }
                                        },
                                        { banner, visible ->
                                            onBannerVisibilityChange(banner, visible, "bonus_plus_deals_middle")
                                        },
                                    )
                                }
                            }
                        }

                        is DealsData.SmallBanners -> {
                            // Same rules as the big banners: no item is emitted when smallBanners
                            // is empty, and the placement is decided by where the marker sits in
                            // state.data.
                            if (state.smallBanners.isNotEmpty()) {
                                item(contentType = "DealsData.SmallBanners") {
                                    // Same structure as the big banner row, with the bottom
                                    // placement's own ratios, size label and screen name.
                                    Banners(
                                        DashboardRatio(375, 134),
                                        DashboardRatio(168, 134),
                                        state.smallBanners,
                                        "168\u0445134",
                                        true,
                                        {
                                            // This placement name, rather than the middle one,
                                            // lets the model tell a bottom banner click apart from
                                            // a middle one.
                                            onBannerClick(it, "bonus_plus_deals_bottom")
                                        },
                                        { banner ->
                                            if (banner.ordCreative != null) {
                                                // Same ad label overlay as the middle banners, drawn
                                                // only when ordCreative is present.
                                                OrdCreativeColumn(
                                                    Modifier
                                                        .align(Alignment.TopEnd)
                                                        .padding(top = 8.dp, end = 8.dp),
                                                    banner.ordCreative,
                                                    4.dp,
                                                    onAdClick = onAdClick,
                                                )
                                            }
                                        },
                                        { banner, visible ->
                                            onBannerVisibilityChange(banner, visible, "bonus_plus_deals_bottom")
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // EmptyScreen sits below the LazyColumn in the Column, not inside it, and shows only
            // when state.data has no entries. The header items above still render.
            if (state.data.isEmpty()) {
                EmptyScreen()
            }
        }
        // Paginator watches the shared list state and calls onLoadMore. Paging is then handled by
        // the model through OnLoadMore.
        Paginator(
            listState,
            onLoadMore = onLoadMore,
        )

        // Scroll-to-top button, shown once the list is scrolled past the first item
        val density = LocalDensity.current
        // The slide offset is a fixed 50dp converted to pixels, not the button's measured height.
        // The button rises from 50px-equivalent below while scaling in, and the exit mirrors this.
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically { with(density) { 50.dp.toPx() }.toInt() } + scaleIn(),
            exit = slideOutVertically { with(density) { 50.dp.toPx() }.toInt() } + scaleOut(),
        ) {
            // onFabClick is reported to the model before the scroll starts. Once the list reaches
            // index 0, isFabVisible turns false and the button animates out.
            FloatingActionButton(
                onClick = {
                    onFabClick()
                    scope.launch {
                        // Animates to index 0, the partner strip when present and otherwise the
                        // search bar.
                        listState.animateScrollToItem(0)
                    }
                },
                modifier = Modifier
                    .padding(20.dp)
                    .size(44.dp),
                shape = CircleShape,
                containerColor = Blue_254EFC,
                contentColor = Color.White,
            ) {
                // There is no content description, so the button carries no spoken label.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowUp,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * A fixed 84dp card: a cropped image 127dp wide on the left, and a white text panel filling the
 * rest with the name at the top and an end-date badge at the bottom.
 */
@Composable
private fun DealItem(
    deal: BonusPlusDeal,
    onClick: () -> Unit,
) {
    // Modifier order matters. Padding comes before the shadow, so the 7%-alpha shadow is drawn
    // around the inset card and not the full row width, and the click area also covers only the
    // inset card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .padding(horizontal = 16.dp)
            .dropShadow(
                shape = RoundedCornerShape(8.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .clickableNoRipple(onClick),
    ) {
        // The image fills the card height and is clipped to the same 8dp corners as the text
        // panel.
        AsyncImage(
            model = deal.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .width(127.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // fillMaxSize here takes the width left after the image, because the Row measures the
        // image first. Alignment.End right-aligns both the name and the badge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(8.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The name is cut to three lines with an ellipsis, so long names cannot push the badge
            // out of the 84dp card.
            Text(
                text = deal.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = GorodTextStyle.p6,
            )
            // The weighted spacer absorbs all free height, pinning the badge to the bottom of the
            // panel whatever the name's length.
            Spacer(modifier = Modifier.weight(1f))

            // The date is parsed and formatted again only when endAt changes rather than on every
            // recomposition. The result is null when endAt is null or when parsing yields null,
            // and then only the icon is shown.
            val endText = remember(deal.endAt) {
                // Both steps are null-safe calls. A missing endAt or a failed parse leaves endText
                // null without throwing.
                deal.endAt?.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE)?.format(DatePattern.PATTERN_10)
            }

            // The 79dp corner radius exceeds half of the 18dp height, so the badge is drawn as a
            // pill. Horizontal padding shrinks from 6dp to 3dp when only the icon is shown.
            Row(
                modifier = Modifier
                    .height(18.dp)
                    .background(Grey_F2F3F7, RoundedCornerShape(79.dp))
                    .padding(horizontal = if (endText != null) 6.dp else 3.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no text, only the icon remains and the 2dp spacing has nothing to separate.
                if (endText != null) {
                    Text(
                        text = endText,
                        style = GorodTextStyle.p5,
                    )
                }

                // The icon is always shown, after the date when there is one.
                Image(
                    painter = painterResource(R.drawable.pict_hot_black_12),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * The preview feeds DealsScreenContent directly with hand-built state, with no view model
 * involved.
 */
@Composable
@Preview
private fun DealsScreenContentPreview() {
    // Three deals with very long names exercise the three-line ellipsis. All other deal fields are
    // null, and with no banner markers in data only deal cards render below the header.
    DealsScreenContent(
        state = DealsScreenState(
            screenState = ScreenState.None,
            data = listOf(
                DealsData.Deal(
                    item = BonusPlusDeal(
                        0L,
                        "Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример»",
                        null,
                        null,
                        null,
                    ),
                ),
                DealsData.Deal(
                    item = BonusPlusDeal(
                        1L,
                        "Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример»",
                        null,
                        null,
                        null,
                    ),
                ),
                DealsData.Deal(
                    item = BonusPlusDeal(
                        2L,
                        "Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример» Кешбэк до 100% при пополнении «Тройки» картой Банка «Пример»",
                        null,
                        null,
                        null,
                    ),
                ),
            ),
        ),
        partners = BonusPlusHeaderPartners(
            title = "Партнеры",
            elements = listOf(
                PartnerCardMicro(0L, "Элемент 1", null),
                PartnerCardMicro(1L, "Элемент 2", null),
                PartnerCardMicro(2L, "Элемент 3", null),
                PartnerCardMicro(3L, "Элемент 4", null),
            ),
        ),
    )
}
