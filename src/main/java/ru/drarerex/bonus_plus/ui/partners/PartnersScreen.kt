/*
 * Draws the partners list screen from one PartnersScreenState and reports every user action
 * through callbacks, keeping no state of its own apart from grid scrolling. Inside a Scaffold and
 * ScreenStateView, one four-column lazy grid stacks a search bar, a filter row, an optional
 * popular-partners block and an alphabetical run of letter headers and partner tiles. The popular
 * block appears only while no search text or filter is active. The grid's state is shared with
 * Paginator2, which gets onLoadMore, and an EmptyScreen is added when the alphabetical list is
 * empty.
 */
package ru.drarerex.bonus_plus.ui.partners

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.EmptyScreen
import ru.drarerex.bonus_plus.ui.compose.Filter
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.compose.PartnerMiniItem
import ru.drarerex.bonus_plus.ui.compose.SearchBar
import ru.drarerex.bonus_plus.ui.compose.SingleFilter
import ru.drarerex.bonus_plus.ui.model.AlphabetPartners
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.components.Paginator2
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar

/**
 * Lays out the category filter and three toggle chips in one row, passing each click straight to
 * its callback. Selection flags come from the caller, so a chip looks selected only after the
 * caller's state changes and the screen recomposes.
 */
@Composable
private fun Filters(
    modifier: Modifier = Modifier,
    categories: List<CategoryResponse>,
    spendBonusesSelected: Boolean,
    onlineSelected: Boolean,
    offlineSelected: Boolean,
    onCategoriesClick: () -> Unit = {},
    onSpendBonusesClick: () -> Unit = {},
    onOnlineClick: () -> Unit = {},
    onOfflineClick: () -> Unit = {},
) {
    // The row scrolls sideways, so the four chips never wrap or shrink on narrow screens. Padding
    // comes after horizontalScroll, so the 16dp inset sits inside the scrolling area and scrolls
    // with the chips.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The count is the number of categories passed in, which PartnersScreen takes from the
        // selected categories. The preview passes one category, so this chip shows 1.
        Filter(
            title = stringResource(R.string.bonus_plus_category),
            count = categories.size,
            onClick = onCategoriesClick,
        )

        // Each SingleFilter is one on/off toggle. Whether it counts as selected depends only on
        // the matching boolean flag.
        SingleFilter(
            title = stringResource(R.string.bonus_plus_spend_bonuses),
            isSelected = spendBonusesSelected,
            onClick = onSpendBonusesClick,
        )

        SingleFilter(
            title = stringResource(R.string.bonus_plus_categories_online),
            isSelected = onlineSelected,
            onClick = onOnlineClick,
        )

        SingleFilter(
            title = stringResource(R.string.bonus_plus_categories_offline),
            isSelected = offlineSelected,
            onClick = onOfflineClick,
        )
    }
}

/**
 * Draws one alphabet section header at full width in the h7 text style.
 */
@Composable
private fun Letter(
    modifier: Modifier = Modifier,
    symbol: String,
) {
    Text(
        modifier = modifier
            .fillMaxWidth(),
        text = symbol,
        style = GorodTextStyle.h7,
    )
}

/**
 * A stateless entry point where every default value makes the screen callable with no arguments.
 * The default state uses ScreenState.None. Partner clicks from both the popular block and the
 * alphabetical tiles pass the partner's id to onPartnerClick.
 */
@Composable
fun PartnersScreen(
    state: PartnersScreenState = PartnersScreenState(screenState = ScreenState.None),
    onBackButtonClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onSearchClearClick: () -> Unit = {},
    onSearch: (InputTextFieldState) -> Unit = {},
    onSpendBonusesClick: () -> Unit = {},
    onCategoriesClick: () -> Unit = {},
    onOnlineClick: () -> Unit = {},
    onOfflineClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onPartnerClick: (Long) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // systemBarsPadding on the Scaffold keeps the app bar and content clear of the status and
    // navigation bars. innerPadding then moves the content below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.bonus_plus_partners),
                onNavigationClick = onBackButtonClick,
                actions = {},
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        ScreenStateView(
            modifier = Modifier
                .padding(innerPadding)
                .background(color = Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
        ) {
            // The grid state is remembered inside the ScreenStateView content. The grid and
            // Paginator2 must use this same object, so the paginator sees the scroll position of
            // the grid it sits beside.
            val lazyGridState = rememberLazyGridState()
            // The Column stacks the grid and the optional EmptyScreen, so the search bar and
            // filters stay visible when there are no results.
            Column {
                // The grid has four fixed columns. Full-width rows use a span of 4 and partner
                // tiles use a span of 1, which puts up to four partners in each row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    state = lazyGridState,
                ) {
                    // Because the search bar is the first grid item, it scrolls away with the
                    // list. Its contentType lets the grid reuse compositions only among items of
                    // the same kind.
                    item(
                        span = { GridItemSpan(4) },
                        contentType = "SearchBar",
                    ) {
                        SearchBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            state = state.search,
                            onValueChange = onSearch,
                            onFocus = onSearchClick,
                            onClear = onSearchClearClick,
                            placeholder = stringResource(R.string.bonus_plus_search),
                        )
                    }

                    // The filter row is another full-width item. It gets the same flags that
                    // decide below whether the popular block is shown, so the chips and the block
                    // always agree.
                    item(
                        span = { GridItemSpan(4) },
                        contentType = "Filters",
                    ) {
                        // selectedCategories feeds both the chip's count and the popular-block
                        // check. A non-empty list shows a number on the chip and also hides the
                        // popular partners.
                        Filters(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            categories = state.selectedCategories,
                            spendBonusesSelected = state.isSpendBonusesSelected,
                            onlineSelected = state.isOnlinePresenceTypeSelected,
                            offlineSelected = state.isOfflinePresenceTypeSelected,
                            onCategoriesClick = onCategoriesClick,
                            onSpendBonusesClick = onSpendBonusesClick,
                            onOnlineClick = onOnlineClick,
                            onOfflineClick = onOfflineClick,
                        )
                    }

                    // Popular partners are shown only when no filter or search is applied
                    if (state.headerPartners != null
                        && state.selectedCategories.isEmpty()
                        && !state.isOnlinePresenceTypeSelected
                        && !state.isOfflinePresenceTypeSelected
                        && !state.isSpendBonusesSelected
                        && state.search.value.text.isEmpty()
                    ) {
                        // When the condition is false, this item is left out of the grid, so the
                        // letter and partner items that follow it move up one position.
                        item(
                            span = { GridItemSpan(4) },
                            contentType = "PartnerBlock",
                        ) {
                            // The null-safe call and orEmpty give an empty list when the header is
                            // null. The block's own title is ignored here, and the section title
                            // comes from a string resource.
                            PartnerBlock(
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(horizontal = 16.dp),
                                sectionTitle = stringResource(R.string.bonus_plus_popular_partners),
                                partnerItemList = state.headerPartners?.elements.orEmpty(),
                                isPartnerFilter = false,
                                onPartnerItem = onPartnerClick,
                            )
                        }
                    }

                    // The list is flat and already in display order, so it is turned into grid
                    // items one entry at a time. A Letter entry always starts a new full-width
                    // row. A Partner entry fills the next free column.
                    state.alphabetPartners.forEach { partners ->
                        when (partners) {
                            is AlphabetPartners.Letter -> {
                                // Letter items have no key, so the grid tracks them by position.
                                // Because they span all four columns, any partly filled row of
                                // partners above them ends early. For example, six partners under
                                // A give one row of four, one row of two, then the B header.
                                item(
                                    span = { GridItemSpan(4) },
                                    contentType = "AlphabetPartners.Letter",
                                ) {
                                    Letter(
                                        modifier = Modifier
                                            .padding(top = 24.dp)
                                            .padding(horizontal = 16.dp),
                                        symbol = partners.symbol,
                                    )
                                }
                            }

                            is AlphabetPartners.Partner -> {
                                // The partner id is the stable key for this item, so scroll
                                // position and item state follow the partner when the list
                                // changes. Compose requires keys to be unique within the grid, so
                                // the same id must not appear twice in alphabetPartners.
                                item(
                                    key = partners.partner.id,
                                    span = { GridItemSpan(1) },
                                    contentType = "AlphabetPartners.Partner",
                                ) {
                                    // A missing name or logo becomes an empty string because
                                    // PartnerMiniItem takes non-null strings. The click lambda
                                    // captures this partner's id.
                                    PartnerMiniItem(
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 16.dp),
                                        name = partners.partner.name ?: "",
                                        logo = partners.partner.logo ?: "",
                                        onClick = { onPartnerClick(partners.partner.id) },
                                    )
                                }
                            }
                        }
                    }
                }

                // EmptyScreen depends only on the alphabetical list. If it is empty, the empty
                // view still appears even when the popular block is on screen above it.
                if (state.alphabetPartners.isEmpty()) {
                    EmptyScreen()
                }
            }

            // Paginator2 is given the shared grid state, a buffer of 20 and onLoadMore. Any
            // request for more data is made through this component and never by the grid itself.
            Paginator2(
                gridState = lazyGridState,
                buffer = 20,
                onLoadMore = onLoadMore,
            )
        }
    }
}

/**
 * The preview selects Online and one category, so the popular-partners block stays hidden even
 * though headerPartners is set. Its grid shows an A header with six tiles (rows of four and two)
 * and a B header with six more tiles.
 */
@Preview
@Composable
private fun PartnersScreenPreview() {
    PartnersScreen(
        state = PartnersScreenState(
            screenState = ru.drarerex.core.model.entity.ScreenState.None,
            headerPartners = BonusPlusHeaderPartners(
                "Популярное",
                listOf(
                    PartnerCardMicro(
                        id = 0,
                        name = "Партнер 1",
                        logo = null,
                    ),
                    PartnerCardMicro(
                        id = 0,
                        name = "Партнер 1",
                        logo = null,
                    ),
                    PartnerCardMicro(
                        id = 0,
                        name = "Партнер 1",
                        logo = null,
                    ),
                    PartnerCardMicro(
                        id = 0,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
            ),
            alphabetPartners = listOf(
                AlphabetPartners.Letter(
                    symbol = "A",
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 0,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 1,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 2,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 3,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 4,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 5,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Letter(
                    symbol = "B",
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 6,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 7,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 8,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 9,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 10,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
                AlphabetPartners.Partner(
                    partner = PartnerCardMicro(
                        id = 11,
                        name = "Партнер 1",
                        logo = null,
                    ),
                ),
            ),
            isOnlinePresenceTypeSelected = true,
            isOfflinePresenceTypeSelected = false,
            selectedCategories = listOf(
                CategoryResponse(
                    icon = null,
                    name = "123",
                    id = 0,
                ),
            ),
        ),
    )
}
