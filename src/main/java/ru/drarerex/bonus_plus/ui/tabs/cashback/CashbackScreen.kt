/*
 * Renders the cashback tab of the bonus screen and turns every user gesture into a
 * CashbackViewAction. CashbackScreen gets a CashbackViewModel from Koin, collects its Orbit state
 * and side effects, and hands plain callbacks to the stateless CashbackScreenContent. The content
 * is one LazyColumn: an optional header partner block, a search bar and a filter row, then one
 * item for each entry of state.data, chosen by its CashbackData subtype. A single LazyListState
 * drives pagination, the visibility of the scroll-to-top button, and the jumps back to the top
 * after a search click or a change in the category selection. PartnerBlock, PartnerBlockPair and
 * PartnerItem draw the partner cards, and PartnerItem splices the bonus sign into the cashback
 * text as inline content.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.EmptyScreen
import ru.drarerex.bonus_plus.ui.compose.Filter
import ru.drarerex.bonus_plus.ui.compose.Like
import ru.drarerex.bonus_plus.ui.compose.OpenAllButton
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.compose.SearchBar
import ru.drarerex.bonus_plus.ui.compose.SingleFilter
import ru.drarerex.bonus_plus.ui.modal.CategoriesModal
import ru.drarerex.bonus_plus.ui.model.CashbackData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.BonusPlusPartner
import ru.drarerex.core.model.network.BonusPlusPartnerCashback
import ru.drarerex.core.model.network.BonusPlusPartnerCategory
import ru.drarerex.core.model.network.BonusPlusPartnerElements
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_898989
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView

/**
 * Stateful entry point of the tab. The header partners come from the caller rather than from the
 * view model state. Navigation side effects go back out through onNavigationAction, and the
 * categories modal is shown whenever the state flag for it is set.
 */
@Composable
fun CashbackScreen(
    model: CashbackViewModel = koinViewModel(),
    partners: BonusPlusHeaderPartners?,
    onSearchClick: () -> Unit,
    onNavigationAction: (MainNavigationAction) -> Unit
) {
    // Every new state emitted by the Orbit container recomposes the content below with fresh data.
    val state by model.collectAsState()

    // The Unit key makes this run once each time the screen enters composition, so the banner
    // tracker is reset on every visit and not on every recomposition.
    LaunchedEffect(Unit) {
        model.process(CashbackViewAction.ResetBannersTracker)
    }

    // Navigation effects are passed to the caller unchanged; this screen never navigates by
    // itself.
    model.collectSideEffect { effect ->
        when (effect) {
            is CashbackSideEffect.OnNavigationAction -> onNavigationAction(effect.action)
        }
    }

    // Each callback only wraps its arguments in a CashbackViewAction for model.process. The one
    // exception is onSearchClick, which goes straight to the caller.
    CashbackScreenContent(
        state = state,
        partners = partners,
        onRetryClick = {
            model.process(CashbackViewAction.OnRetryClick)
        },
        onLoadMoreClick = {
            model.process(CashbackViewAction.OnLoadMore)
        },
        onSearchClick = onSearchClick,
        onSearchChange = {
            model.process(CashbackViewAction.OnSearch(it))
        },
        onSearchClearClick = {
            model.process(CashbackViewAction.OnSearchClearClick)
        },
        onCategoriesClick = {
            model.process(CashbackViewAction.OnCategoriesClick)
        },
        onPartnerClick = {
            model.process(CashbackViewAction.OnPartnerClick(it))
        },
        onPartnerLikeClick = {
            model.process(CashbackViewAction.OnPartnerLikeClick(it))
        },
        onPartnerMoreClick = {
            model.process(CashbackViewAction.OnPartnerMoreClick)
        },
        onCategoryClick = {
            model.process(CashbackViewAction.OnCategoryClick(it))
        },
        onSpendBonusesClick = {
            model.process(CashbackViewAction.OnSpendBonusesClick)
        },
        onBannerClick = { banner, name: String ->
            model.process(CashbackViewAction.OnBannerClick(banner, name))
        },
        onAdClick = {
            model.process(CashbackViewAction.OnAdClick(it))
        },
        onFabClick = {
            model.process(CashbackViewAction.OnFabClick)
        },
        onBannerVisibilityChange = { banner, isVisible, name: String ->
            model.process(CashbackViewAction.OnBannerVisibilityChange(banner, isVisible, name))
        }
    )

    // While the modal is visible, clearFocus runs on every recomposition, so the search field
    // cannot keep keyboard focus behind the modal.
    if (state.categoriesModalVisibility) {
        LocalFocusManager.current.clearFocus()
        // The first lambda sends a dismiss. The second sends the selection the user confirmed with
        // the done button.
        CategoriesModal(
            state.categories,
            state.selectedCategories,
            {
                // Closing without confirming sends only the dismiss action and no category list.
                model.process(CashbackViewAction.OnCategoriesDismiss)
            },
            {
                // The chosen categories go to the model. Only a change in the resulting
                // selectedCategories size triggers the scroll to the top in the content below.
                model.process(CashbackViewAction.OnCategoriesDoneClick(it))
            }
        )
    }
}

/**
 * Stateless layout of the tab. Every parameter has a default, so the preview can call it with
 * nothing but sample state. The whole body is the content lambda of ScreenStateView, which also
 * receives state.screenState and the retry callback.
 */
@Composable
private fun CashbackScreenContent(
    state: CashbackScreenState = CashbackScreenState(ScreenState.None),
    partners: BonusPlusHeaderPartners? = null,
    onRetryClick: () -> Unit = {},
    onLoadMoreClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onSearchChange: (InputTextFieldState) -> Unit = {},
    onSearchClearClick: () -> Unit = {},
    onCategoriesClick: () -> Unit = {},
    onPartnerClick: (partnerId: Long) -> Unit = {},
    onPartnerLikeClick: (bonusPlusPartner: BonusPlusPartner) -> Unit = {},
    onPartnerMoreClick: () -> Unit = {},
    onCategoryClick: (categoryId: Long) -> Unit = {},
    onSpendBonusesClick: () -> Unit = {},
    onBannerClick: (banner: BannerResponse, title: String) -> Unit = { _, _ -> },
    onAdClick: (adId: Long?) -> Unit = {},
    onFabClick: () -> Unit = {},
    onBannerVisibilityChange: (banner: BannerResponse, isVisible: Boolean, name: String) -> Unit = { _, _, _ -> },
) {
    ScreenStateView(
        Modifier.fillMaxSize(),
        state.screenState,
        onRetryClick
    ) {
        // This one list state is shared by the LazyColumn, the Paginator, the floating button and
        // both scroll-to-top paths.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // derivedStateOf recomposes readers only when the boolean flips, not on every scroll
        // pixel. Index 0 keeps the button hidden and index 1 or more shows it, that is, once the
        // first row (the header block, or the search bar when partners is null) has scrolled fully
        // off screen.
        val isFabVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        // This is seeded with the initial selection size so that the effect's first run can tell
        // that nothing has changed yet.
        var selectedCategoriesCount by remember { mutableIntStateOf(state.selectedCategories.size) }

        // Scroll back to the top when the category selection changes
        LaunchedEffect(state.selectedCategories.size) {
            // Example: the screen opens with 2 selected categories, so the seed equals the key and
            // nothing scrolls. The user then confirms 3 categories, so 2 differs from 3, the count
            // becomes 3 and the list jumps to the top. Swapping one category for another keeps the
            // size the same and does not scroll.
            if (selectedCategoriesCount != state.selectedCategories.size) {
                selectedCategoriesCount = state.selectedCategories.size
                // scrollToItem is a suspend call, so it runs in the remembered coroutine scope. It
                // jumps without animation.
                coroutineScope.launch {
                    listState.scrollToItem(0)
                }
            }
        }

        // The column stacks the list and, only when there is no data, the EmptyScreen placeholder
        // under it.
        Column {
            // The 16 dp spacing goes between the rows that are actually emitted, so a section that
            // emits no item leaves no gap.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The named arguments onPartnerItem and openAllPartners do not match the private
                // PartnerBlock in this file, so this call goes to the imported PartnerBlock.
                if (partners != null) {
                    item(contentType = "PartnerBlock") {
                        PartnerBlock(
                            Modifier.padding(horizontal = 16.dp),
                            partners.title,
                            partners.elements,
                            onPartnerItem = onPartnerClick,
                            openAllPartners = onPartnerMoreClick
                        )
                    }
                }
                // The search bar is always emitted, even when state.data is empty.
                item(contentType = "SearchBar") {
                    SearchBar(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        state.search,
                        onSearchChange,
                        {
                            // The scroll animation finishes before onSearchClick runs, because
                            // both calls are sequential inside one coroutine.
                            coroutineScope.launch {
                                listState.animateScrollToItem(0)
                                onSearchClick()
                            }
                        },
                        onSearchClearClick,
                        stringResource(R.string.bonus_plus_search)
                    )
                }
                // The filter row is also emitted whatever the data holds.
                item(contentType = "Filters") {
                    Filters(
                        selectedCategories = state.selectedCategories,
                        isSpendBonusesSelected = state.isSpendBonusesSelected,
                        onCategoriesClick = onCategoriesClick,
                        onSpendBonusesClick = onSpendBonusesClick
                    )
                }
                // Each data entry becomes one lazy item. No keys are given, so rows are identified
                // by their position. The contentType values let compositions be reused only
                // between rows of the same kind.
                for (data in state.data) {
                    when (data) {
                        is CashbackData.Partners -> item(contentType = "CashbackData.Partners") {
                            // The open-all button appears only when the category has an id. That
                            // is why the !! in onOpenAllClick cannot fire from a click. If
                            // elements is null, the block shows its title with no cards.
                            PartnerBlock(
                                title = data.item.name,
                                elements = data.item.partners.elements ?: emptyList(),
                                showAll = data.item.id != null,
                                onOpenAllClick = {
                                    onCategoryClick(data.item.id!!)
                                },
                                onPartnerClick = onPartnerClick,
                                onPartnerLikeClick = onPartnerLikeClick
                            )
                        }

                        is CashbackData.PartnerPair -> item(contentType = "CashbackData.PartnerPair") {
                            // A pair row shows one or two cards side by side. It takes its data
                            // from the entry itself and not from a separate state list.
                            PartnerBlockPair(
                                partner = data.first,
                                secondPartner = data.second,
                                onPartnerClick = onPartnerClick,
                                onPartnerLikeClick = onPartnerLikeClick
                            )
                        }

                        is CashbackData.BigBanners -> if (state.bigBanners.isNotEmpty()) {
                            // The BigBanners entry only marks where the banners go; the banners
                            // themselves come from state.bigBanners. When that list is empty, no
                            // item is emitted at all.
                            item(contentType = "CashbackData.BigBanners") {
                                // The same placement name goes to both the click and the
                                // visibility callbacks, so the model can attribute clicks and
                                // impressions to the middle slot. The small banners use a bottom
                                // name instead.
                                Banners(
                                    DashboardRatio(375, 106),
                                    DashboardRatio(343, 106),
                                    state.bigBanners,
                                    "343\u0445106",
                                    true,
                                    { banner ->
                                        onBannerClick(banner, "bonus_plus_cashback_middle")
                                    },
                                    { banner ->
                                        val ordCreative = banner.ordCreative
                                        // The ad label overlay is drawn only for banners that
                                        // carry ordCreative. It is pinned to the top end corner,
                                        // and its clicks go to onAdClick.
                                        if (ordCreative != null) {
                                            OrdCreativeColumn(
                                                Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(top = 8.dp, end = 8.dp),
                                                ordCreative,
                                                4.dp,
                                                onAdClick = onAdClick
                                            )
                                        }
                                    },
                                    { banner, isVisible ->
                                        onBannerVisibilityChange(banner, isVisible, "bonus_plus_cashback_middle")
                                    }
                                )
                            }
                        }

                        is CashbackData.SmallBanners -> if (state.smallBanners.isNotEmpty()) {
                            // Same layout as the big banners, with its own ratios, its own size
                            // label and the bottom placement name. It is skipped entirely when
                            // state.smallBanners is empty.
                            item(contentType = "CashbackData.SmallBanners") {
                                Banners(
                                    DashboardRatio(375, 134),
                                    DashboardRatio(168, 134),
                                    state.smallBanners,
                                    "168\u0445134",
                                    true,
                                    { banner ->
                                        onBannerClick(banner, "bonus_plus_cashback_bottom")
                                    },
                                    { banner ->
                                        val ordCreative = banner.ordCreative
                                        // The same ordCreative overlay as in the middle slot, so
                                        // ad labelling is identical in both banner sizes.
                                        if (ordCreative != null) {
                                            OrdCreativeColumn(
                                                Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(top = 8.dp, end = 8.dp),
                                                ordCreative,
                                                4.dp,
                                                onAdClick = onAdClick
                                            )
                                        }
                                    },
                                    { banner, isVisible ->
                                        onBannerVisibilityChange(banner, isVisible, "bonus_plus_cashback_bottom")
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // The header, the search bar and the filters are still in the list above, so filters
            // stay usable when a search or filter yields nothing.
            if (state.data.isEmpty()) {
                EmptyScreen()
            }
        }

        // The Paginator watches the shared list state and reports through onLoadMoreClick, which
        // becomes OnLoadMore in the model.
        Paginator(listState, onLoadMore = onLoadMoreClick)

        // The density is read during composition because the slide offset lambdas are not
        // composable. At density 3, 50 dp becomes 150 px, so the button slides in from 150 px
        // below its resting place and leaves the same way.
        val density = LocalDensity.current
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically { with(density) { 50.dp.toPx().toInt() } } + fadeIn(),
            exit = slideOutVertically { with(density) { 50.dp.toPx().toInt() } } + fadeOut()
        ) {
            // The model is told about the click first. The scroll is then launched and returns at
            // once, so onFabClick does not wait for the animation.
            FloatingActionButton(
                onClick = {
                    onFabClick()
                    coroutineScope.launch {
                        listState.animateScrollToItem(0)
                    }
                },
                modifier = Modifier
                    .padding(20.dp)
                    .size(44.dp),
                shape = CircleShape,
                containerColor = Blue_254EFC,
                contentColor = Color.White
            ) {
                // The content description is null, so accessibility services treat the arrow as
                // decorative.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowUp,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Sample data covers one category block, a pair with two cards and a pair whose second partner is
 * null, which reaches the Spacer branch of PartnerBlockPair. It also includes a four-item header
 * block.
 */
@Composable
private fun CashbackScreenContentPreview() {
    CashbackScreenContent(
        state = CashbackScreenState(
            ScreenState.None,
            data = listOf(
                CashbackData.Partners(
                    BonusPlusPartnerCategory(
                        0L,
                        "Партнеры",
                        BonusPlusPartnerElements(
                            listOf(
                                BonusPlusPartner(0L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1", null, false, null),
                                BonusPlusPartner(1L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2", null, false, null),
                                BonusPlusPartner(2L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 3", null, false, null),
                                BonusPlusPartner(3L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 4", null, false, null)
                            ),
                            false
                        )
                    )
                ),
                CashbackData.PartnerPair(
                    BonusPlusPartner(0L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1", null, false, null),
                    BonusPlusPartner(0L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1", null, false, null)
                ),
                CashbackData.PartnerPair(
                    BonusPlusPartner(0L, "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1", null, false, null),
                    null
                )
            )
        ),
        partners = BonusPlusHeaderPartners(
            "Партнеры",
            listOf(
                PartnerCardMicro(0L, "Элемент 1", null),
                PartnerCardMicro(1L, "Элемент 2", null),
                PartnerCardMicro(2L, "Элемент 3", null),
                PartnerCardMicro(3L, "Элемент 4", null)
            )
        )
    )
}

/**
 * A row of filters that scrolls horizontally. The padding comes after horizontalScroll, so the 16
 * dp inset scrolls together with the chips instead of staying fixed.
 */
@Composable
private fun Filters(
    modifier: Modifier = Modifier,
    selectedCategories: List<CategoryResponse>,
    isSpendBonusesSelected: Boolean,
    onCategoriesClick: () -> Unit = {},
    onSpendBonusesClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The category filter shows how many categories are selected. With none selected, the
        // count is 0.
        Filter(
            title = stringResource(R.string.bonus_plus_category),
            count = selectedCategories.size,
            onClick = onCategoriesClick
        )
        // The spend-bonuses filter is a single toggle. Its selected look follows the model state,
        // so a click changes it only after the model updates isSpendBonusesSelected.
        SingleFilter(
            stringResource(R.string.bonus_plus_spend_bonuses),
            isSpendBonusesSelected,
            onSpendBonusesClick
        )
    }
}

/**
 * A category section: a title row with an optional open-all button above a horizontal row of
 * partner cards.
 */
@Composable
private fun PartnerBlock(
    title: String,
    elements: List<BonusPlusPartner>,
    showAll: Boolean,
    onOpenAllClick: () -> Unit,
    onPartnerClick: (partnerId: Long) -> Unit,
    onPartnerLikeClick: (bonusPlusPartner: BonusPlusPartner) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = title,
                style = GorodTextStyle.h3
            )
            // The weighted spacer takes all the spare width, which pushes the open-all button to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            if (showAll) {
                OpenAllButton(onOpenAllClick)
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Partner ids are used as keys and must be unique within one category, because a lazy
            // row rejects duplicate keys. A null image is passed on as an empty string.
            items(items = elements, key = { it.id }) { partner ->
                PartnerItem(
                    isFavourite = partner.favourited,
                    name = partner.name,
                    image = partner.image ?: "",
                    cashback = partner.cashback,
                    onClick = { onPartnerClick(partner.id) },
                    onLikeClick = { onPartnerLikeClick(partner) }
                )
            }
        }
    }
}

/**
 * Two cards share the row width equally, 8 dp apart.
 */
@Composable
private fun PartnerBlockPair(
    partner: BonusPlusPartner,
    secondPartner: BonusPlusPartner?,
    onPartnerClick: (partnerId: Long) -> Unit,
    onPartnerLikeClick: (bonusPlusPartner: BonusPlusPartner) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The weight comes before the fixed width inside PartnerItem. The row's fixed constraints
        // win, so here the card takes half the row instead of 158 dp.
        PartnerItem(
            modifier = Modifier.weight(1f),
            isFavourite = partner.favourited,
            name = partner.name,
            image = partner.image ?: "",
            cashback = partner.cashback,
            onClick = { onPartnerClick(partner.id) },
            onLikeClick = { onPartnerLikeClick(partner) }
        )
        if (secondPartner != null) {
            PartnerItem(
                modifier = Modifier.weight(1f),
                isFavourite = secondPartner.favourited,
                name = secondPartner.name,
                image = secondPartner.image ?: "",
                cashback = secondPartner.cashback,
                onClick = { onPartnerClick(secondPartner.id) },
                onLikeClick = { onPartnerLikeClick(secondPartner) }
            )
        } else {
            // With no second partner, an equally weighted spacer fills the other half, so a lone
            // card stays half width and lines up with the full pairs above it.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * A single partner card. Its width is 158 dp unless the caller's modifier imposes tighter
 * constraints, as the weight in PartnerBlockPair does. A click anywhere on the card opens the
 * partner, while the heart reports a like through its own callback.
 */
@Composable
internal fun PartnerItem(
    modifier: Modifier = Modifier,
    isFavourite: Boolean,
    name: String,
    image: String,
    cashback: BonusPlusPartnerCashback?,
    onClick: () -> Unit,
    onLikeClick: () -> Unit,
) {
    // The shadow uses the same 8 dp corner shape as the image and the text panel.
    // clickableNoRipple makes the whole card tappable without a ripple.
    Column(
        modifier = modifier
            .width(158.dp)
            .dropShadow(
                RoundedCornerShape(8.dp),
                Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f
                )
            )
            .clickableNoRipple(onClick)
    ) {
        // The like control sits over the top end corner of the 100 dp image, which is cropped to
        // fill the card width.
        Box {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Like(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                isFavourite,
                onLikeClick
            )
        }
        // The fixed 132 dp height keeps cards in one row the same size, whatever the length of
        // their names.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(8.dp)
        ) {
            // Names are cut after four lines with an ellipsis, so they cannot push the cashback
            // pill out of the panel.
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = GorodTextStyle.h7
            )
            // The weighted spacer pushes the cashback title and the pill to the bottom of the
            // panel.
            Spacer(modifier = Modifier.weight(1f))
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Without cashback, the title is an empty string, so it still takes up its line
                // height.
                Text(
                    text = cashback?.title ?: "",
                    style = GorodTextStyle.h9.copy(color = Grey_898989)
                )
                // The horizontal padding is 3 dp when there is no value and 6 dp otherwise.
                // Example: a null value gives an empty text, so the pill shrinks to a 6 dp wide
                // grey stub.
                Row(
                    modifier = Modifier
                        .height(18.dp)
                        .background(Grey_F2F3F7, RoundedCornerShape(79.dp))
                        .padding(horizontal = (if (cashback?.value == null) 3 else 6).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bonus sign in the cashback value is drawn as inline content
                    val cashbackText = buildAnnotatedString {
                        val value = cashback?.value
                        if (value != null) {
                            var bonusIndex = value.indexOf("\u24b7")
                            if (bonusIndex != -1) {
                                append(value.take(bonusIndex))
                                appendInlineContent("bonus")
                                if (bonusIndex < value.length - 1) {
                                    bonusIndex++
                                    append(value.substring(bonusIndex))
                                }
                            } else {
                                append(value)
                            }
                        }
                    }
                    // The id "bonus" must match the one passed to appendInlineContent, or the
                    // placeholder stays empty. The map has no keys, so it is built once and kept
                    // for as long as this card stays in composition.
                    val inlineContent = remember {
                        mapOf(
                            "bonus" to InlineTextContent(
                                Placeholder(9.sp, 9.sp, PlaceholderVerticalAlign.TextCenter)
                            ) {
                                Text(text = "\u24b7")
                            }
                        )
                    }
                    // The pill text combines the annotated value with the 9 sp inline sign,
                    // centred vertically on the text line.
                    Text(
                        text = cashbackText,
                        inlineContent = inlineContent,
                        style = GorodTextStyle.p5
                    )
                }
            }
        }
    }
}
