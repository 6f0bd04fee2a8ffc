/*
 * Builds the coupons tab in Compose from an Orbit-style view model. CouponsScreen collects the
 * view model's state and forwards each navigation side effect to the host. It wraps every user
 * callback into a CouponsViewAction passed to viewModel.process, so CouponsScreenContent holds no
 * state of its own and can be previewed with default arguments. The content is one vertical lazy
 * list: an optional partner block, the search bar, a filter row, then one item per entry of
 * state.data. A paginator, a scroll-to-top button and two modals driven by state flags are drawn
 * alongside the list.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.CouponBlock
import ru.drarerex.bonus_plus.ui.compose.EmptyScreen
import ru.drarerex.bonus_plus.ui.compose.Filter
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.compose.SearchBar
import ru.drarerex.bonus_plus.ui.modal.CategoriesModal
import ru.drarerex.bonus_plus.ui.modal.PaymentMethodsModal
import ru.drarerex.bonus_plus.ui.model.CouponsData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.BonusPlusCouponPartner
import ru.drarerex.core.model.network.BonusPlusCouponPartnerElements
import ru.drarerex.core.model.network.BonusPlusCouponPrice
import ru.drarerex.core.model.network.BonusPlusCouponsHeadings
import ru.drarerex.core.model.network.BonusPlusCurrency
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.utils.toComposeColor

/**
 * Entry point for the tab; the view model defaults to the one Koin provides, and a null partners
 * value leaves the partner block out of the list.
 */
@Composable
internal fun CouponsScreen(
    viewModel: CouponsViewModel = koinViewModel(),
    partners: BonusPlusHeaderPartners?,
    onSearchFocus: () -> Unit,
    onNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Delegated state, so every new view model state recomposes the screen with the latest
    // snapshot.
    val state by viewModel.collectAsState()

    // Keyed on Unit, so the reset is sent once each time the screen enters composition and not on
    // recomposition; leaving the tab and coming back sends it again.
    LaunchedEffect(Unit) {
        viewModel.process(CouponsViewAction.ResetBannersTracker)
    }

    // Only the navigation side effect is handled here, and it is passed straight to the host's
    // onNavigationAction.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is CouponsSideEffect.OnNavigationAction -> onNavigationAction(effect.action)
        }
    }

    // Each callback only maps a UI event to a view action; none of them changes UI state directly,
    // so all behaviour lives in the view model.
    CouponsScreenContent(
        state = state,
        partners = partners,
        onRetry = { viewModel.process(CouponsViewAction.OnRetryClick) },
        onLoadMore = { viewModel.process(CouponsViewAction.OnLoadMore) },
        onSearchFocus = onSearchFocus,
        onSearch = { viewModel.process(CouponsViewAction.OnSearch(it)) },
        onSearchClear = { viewModel.process(CouponsViewAction.OnSearchClearClick) },
        onCategoriesClick = { viewModel.process(CouponsViewAction.OnCategoriesClick) },
        onPaymentMethodsClick = { viewModel.process(CouponsViewAction.OnPaymentMethodsClick) },
        onCouponClick = {
            viewModel.process(CouponsViewAction.OnCouponClick(it))
        },
        onCouponLikeClick = {
            viewModel.process(CouponsViewAction.OnCouponLikeClick(it))
        },
        onHeadingClick = { viewModel.process(CouponsViewAction.OnHeadingClick(it)) },
        onAdPartnerClick = { viewModel.process(CouponsViewAction.OnAdPartnerClick(it)) },
        onPartnerClick = { viewModel.process(CouponsViewAction.OnPartnerClick(it)) },
        onPartnerMoreClick = { viewModel.process(CouponsViewAction.OnPartnerMoreClick) },
        onBannerClick = { banner, screenTag -> viewModel.process(CouponsViewAction.OnBannerClick(banner, screenTag)) },
        onAdClick = {
            viewModel.process(CouponsViewAction.OnAdClick(it))
        },
        onFilterClick = { viewModel.process(CouponsViewAction.OnFabClick) },
        onBannerVisibilityChange = { banner, visibility, screenTag ->
            viewModel.process(
                CouponsViewAction.OnBannerVisibilityChange(banner, visibility, screenTag)
            )
        },
    )

    // Focus is cleared before the modal so the search field gives up the keyboard; this runs on
    // every recomposition while the flag stays true. Dismiss and Done are sent as separate
    // actions, and Done carries the chosen categories.
    if (state.categoriesModalVisibility) {
        LocalFocusManager.current.clearFocus()
        CategoriesModal(
            state.categories,
            state.selectedCategories,
            { viewModel.process(CouponsViewAction.OnCategoriesDismiss) },
            { viewModel.process(CouponsViewAction.OnCategoriesDoneClick(it)) },
        )
    }

    // Same pattern as the categories modal, but this modal receives only the current selection and
    // no list of options from state.
    if (state.paymentMethodsModalVisibility) {
        LocalFocusManager.current.clearFocus()
        PaymentMethodsModal(
            state.selectedPaymentMethods,
            { viewModel.process(CouponsViewAction.OnPaymentMethodsDismiss) },
            { viewModel.process(CouponsViewAction.OnPaymentMethodsDoneClick(it)) },
        )
    }
}

/**
 * Every parameter has a default so the preview can pass only state and partners; the
 * ScreenState.None default shows the content directly.
 */
@Composable
private fun CouponsScreenContent(
    state: CouponsScreenState = CouponsScreenState(ScreenState.None),
    partners: BonusPlusHeaderPartners? = null,
    onRetry: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onSearchFocus: () -> Unit = {},
    onSearch: (InputTextFieldState) -> Unit = {},
    onSearchClear: () -> Unit = {},
    onCategoriesClick: () -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
    onCouponClick: (Long) -> Unit = {},
    onCouponLikeClick: (BonusPlusCoupon) -> Unit = {},
    onHeadingClick: (CouponsHeading) -> Unit = {},
    onAdPartnerClick: (Long) -> Unit = {},
    onPartnerClick: (Long) -> Unit = {},
    onPartnerMoreClick: () -> Unit = {},
    onBannerClick: (BannerResponse, String) -> Unit = { _, _ -> },
    onAdClick: (Long?) -> Unit = {},
    onFilterClick: () -> Unit = {},
    onBannerVisibilityChange: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
) {
    // ScreenStateView picks what to show from state.screenState and gets onRetry for its error
    // view. The align call on the button below shows that this lambda has a box scope, so the
    // list, paginator and button are stacked in one box.
    ScreenStateView(Modifier.fillMaxSize(), state.screenState, onRetry) {
        // One list state is shared by the LazyColumn, the Paginator, the button visibility and
        // both scroll-to-top calls, so all of them agree on the scroll position.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // The scroll-to-top button is shown once the first item has been scrolled away
        val isFabVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        Column {
            // Items are 16dp apart, and a final 16dp bottom padding keeps the last item off the
            // edge.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Taps on partner items go to onAdPartnerClick, not onPartnerClick, so partners in
                // the header and partners of coupon blocks produce different actions.
                if (partners != null) {
                    item(contentType = "PartnerBlock") {
                        PartnerBlock(
                            Modifier.padding(horizontal = 16.dp),
                            partners.title,
                            partners.elements,
                            onPartnerItem = onAdPartnerClick,
                            openAllPartners = onPartnerMoreClick,
                        )
                    }
                }
                // The search bar is always the first item when partners is null, and the second
                // otherwise.
                item(contentType = "SearchBar") {
                    SearchBar(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        state.search,
                        onSearch,
                        {
                            // animateScrollToItem suspends, so it runs in the composition-bound
                            // scope. Item 0 is the partner block when present, so focusing the
                            // search brings the whole header back into view.
                            coroutineScope.launch {
                                onSearchFocus()
                                listState.animateScrollToItem(0)
                            }
                        },
                        onSearchClear,
                        stringResource(R.string.bonus_plus_search),
                    )
                }
                // The filter row shows how many categories and payment methods are selected, not
                // how many exist.
                item(contentType = "Filters") {
                    Filters(
                        state.selectedCategories,
                        state.selectedPaymentMethods,
                        onCategoriesClick,
                        onPaymentMethodsClick,
                    )
                }
                // Each entry of state.data becomes one list item, in order. The items have no key,
                // so Compose tracks them by position, and the content types only help reuse slots
                // of the same kind.
                for (data in state.data) {
                    when (data) {
                        is CouponsData.Coupons -> item(contentType = "CouponsData.Coupons") {
                            // A null name or a null coupon list falls back to empty values. The
                            // third argument is true only when the partner has an id. The like
                            // callback receives a coupon id and looks up the first coupon with
                            // that id; if none matches, nothing is sent.
                            CouponBlock(
                                data.item.name ?: "",
                                data.item.coupons?.elements ?: emptyList(),
                                data.item.id != null,
                                { id -> data.item.coupons?.elements?.find { it.id == id }?.let(onCouponLikeClick) },
                                { onCouponClick(it.id) },
                                { onPartnerClick(data.item.id!!) },
                            )
                        }

                        is CouponsData.Headings -> item(contentType = "CouponsData.Headings") {
                            // The headings entry becomes a titled horizontal row of tiles.
                            HeadingsBlock(data.item.title, data.item.elements, onHeadingClick)
                        }

                        is CouponsData.BigBanners -> if (state.bigBanners.isNotEmpty()) {
                            // The BigBanners entry only marks where banners go. Their content
                            // comes from state.bigBanners, and no item is added when that list is
                            // empty. Ratios are 375 by 106 for the full width and 343 by 106 per
                            // banner. The "bonus_plus_coupons_middle" tag is sent with clicks and
                            // visibility changes so this placement can be told apart from the
                            // bottom one.
                            item(contentType = "CouponsData.BigBanners") {
                                Banners(
                                    DashboardRatio(375, 106),
                                    DashboardRatio(343, 106),
                                    state.bigBanners,
                                    "343\u0445106",
                                    true,
                                    { onBannerClick(it, "bonus_plus_coupons_middle") },
                                    { banner ->
                                        if (banner.ordCreative != null) {
                                            // The ad marking column is drawn only for banners with
                                            // an ordCreative, pinned to the top end 8dp in from
                                            // the corner. Its clicks go to onAdClick, separate
                                            // from the banner click.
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
                                    { banner, visibility ->
                                        onBannerVisibilityChange(banner, visibility, "bonus_plus_coupons_middle")
                                    },
                                )
                            }
                        }

                        is CouponsData.SmallBanners -> if (state.smallBanners.isNotEmpty()) {
                            // Mirrors the big banners with state.smallBanners, 168 by 134 banners
                            // on a 375 by 134 full width, and the "bonus_plus_coupons_bottom" tag.
                            item(contentType = "CouponsData.SmallBanners") {
                                Banners(
                                    DashboardRatio(375, 134),
                                    DashboardRatio(168, 134),
                                    state.smallBanners,
                                    "168\u0445134",
                                    true,
                                    { onBannerClick(it, "bonus_plus_coupons_bottom") },
                                    { banner ->
                                        if (banner.ordCreative != null) {
                                            // Same overlay rule as the middle banners: shown only
                                            // when ordCreative is present.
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
                                    { banner, visibility ->
                                        onBannerVisibilityChange(banner, visibility, "bonus_plus_coupons_bottom")
                                    },
                                )
                            }
                        }
                    }
                }
            }
            // EmptyScreen sits in the Column under the LazyColumn, so with empty data the partner
            // block, search bar and filters still show above it.
            if (state.data.isEmpty()) {
                EmptyScreen()
            }
        }
        // The Paginator watches the shared list state and calls onLoadMore, which becomes the
        // OnLoadMore action.
        Paginator(listState, onLoadMore = onLoadMore)
        // The slide offsets take pixels as Int, so density converts 50dp; at density 2.0 that is
        // 100px.
        val density = LocalDensity.current
        // The button slides up from 50dp below its place while fading in, and leaves the same way.
        // Its visibility follows the derived flag, which changes only when the list crosses the
        // first item, not on every scroll frame.
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically(initialOffsetY = { with(density) { 50.dp.toPx() }.toInt() }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { with(density) { 50.dp.toPx() }.toInt() }) + fadeOut(),
        ) {
            // A click sends OnFabClick first and then scrolls to item 0. Reaching item 0 turns the
            // derived flag false, so the button hides itself after the scroll.
            FloatingActionButton(
                onClick = {
                    onFilterClick()
                    coroutineScope.launch {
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
                // The icon has no content description, so screen readers do not announce the
                // button.
                Icon(Icons.Default.List, contentDescription = null)
            }
        }
    }
}

/**
 * The preview shows one coupon block of four coupons (only the first has a price, paid in roubles
 * or bonuses), one headings row of four tiles, and a four-item partner header. It has no banners
 * and uses ScreenState.None.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun CouponsScreenContentPreview() {
    CouponsScreenContent(
        state = CouponsScreenState(
            screenState = ScreenState.None,
            data = listOf(
                CouponsData.Coupons(
                    BonusPlusCouponPartner(
                        0L,
                        "Купоны",
                        BonusPlusCouponPartnerElements(
                            listOf(
                                BonusPlusCoupon(
                                    0L,
                                    "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1",
                                    null,
                                    false,
                                    BonusPlusCouponPrice(
                                        "2",
                                        "1 ₽",
                                        listOf(
                                            BonusPlusCurrency.ROUBLES,
                                            BonusPlusCurrency.BONUSES,
                                        ),
                                    ),
                                    null,
                                    null,
                                ),
                                BonusPlusCoupon(
                                    1L,
                                    "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2",
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                ),
                                BonusPlusCoupon(
                                    2L,
                                    "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 3",
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                ),
                                BonusPlusCoupon(
                                    3L,
                                    "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 4",
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                ),
                            ),
                            false,
                        ),
                    )
                ),
                CouponsData.Headings(
                    BonusPlusCouponsHeadings(
                        "Купоны",
                        listOf(
                            CouponsHeading(0L, "Пицца «Цыпленок барбекю»", null, null, null),
                            CouponsHeading(1L, "Пицца «Цыпленок барбекю»", null, null, null),
                            CouponsHeading(2L, "Пицца «Цыпленок барбекю»", null, null, null),
                            CouponsHeading(3L, "Пицца «Цыпленок барбекю»", null, null, null),
                        )
                    )
                ),
            ),
        ),
        partners = BonusPlusHeaderPartners(
            "Партнеры",
            listOf(
                PartnerCardMicro(0L, "Элемент 1", null),
                PartnerCardMicro(1L, "Элемент 2", null),
                PartnerCardMicro(2L, "Элемент 3", null),
                PartnerCardMicro(3L, "Элемент 4", null),
            )
        ),
    )
}

/**
 * The counts are the sizes of the selected lists, so each filter shows 0 when nothing is selected.
 * Both buttons only report clicks and leave opening the modals to the caller.
 */
@Composable
private fun Filters(
    categories: List<CategoryResponse>,
    paymentMethods: List<PaymentMethod>,
    onCategoriesClick: () -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Filter(
            title = stringResource(R.string.bonus_plus_categories),
            count = categories.size,
            onClick = onCategoriesClick,
        )
        Filter(
            title = stringResource(R.string.bonus_plus_payment_methods),
            count = paymentMethods.size,
            onClick = onPaymentMethodsClick,
        )
    }
}

/**
 * Draws a 104dp square tile: the image fills it with 16dp rounded corners, and the name is drawn
 * on top with 12dp top and 6dp side padding. A null color gives black text; any other value is
 * converted with toComposeColor. Clicks show no ripple.
 */
@Composable
fun Heading(
    name: String,
    icon: String?,
    color: String?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(104.dp)
            .clickableNoRipple(onClick)
    ) {
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
        )
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 12.dp, end = 6.dp),
            style = TextStyle(
                color = if (color != null) color.toComposeColor() else Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = wixDisplay,
                lineHeight = 14.sp,
            ),
        )
    }
}

/**
 * Draws the block title with 16dp side padding above a horizontal row of heading tiles spaced 8dp
 * apart. The row starts and ends 16dp in, so the first tile lines up with the title.
 */
@Composable
private fun HeadingsBlock(
    title: String,
    headings: List<CouponsHeading>,
    onHeadingClick: (CouponsHeading) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = GorodTextStyle.h4,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are keyed by heading id, and LazyRow requires distinct keys, so ids must be
            // unique within one block. A null name is drawn as an empty string, and the whole
            // heading object goes back to the click handler.
            items(headings, key = { it.id }) { heading ->
                Heading(
                    name = heading.name.orEmpty(),
                    icon = heading.image,
                    color = heading.textColor,
                    onClick = { onHeadingClick(heading) },
                )
            }
        }
    }
}
