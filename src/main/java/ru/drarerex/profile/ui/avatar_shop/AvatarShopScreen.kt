/*
 * Renders the avatar shop: a top bar showing the coin and bonus balances, a header card previewing
 * the item for the selected tab, a three-label tab menu, and a horizontal pager of item grids.
 * AvatarShopScreen holds no business state of its own. It reads everything from
 * AvatarShopScreenState and reports clicks and load-more requests through callbacks, so nothing
 * changes on screen until the caller supplies a new state. The selected tab decides both the
 * header data and the pager page, while menu clicks also scroll the pager directly. Every grid
 * cell draws its status badge through Price, which places its content inside the pill built by
 * PriceItem.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AvatarImage
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.AvatarItemType
import ru.drarerex.core.model.network.AvatarPrice
import ru.drarerex.core.model.network.AvatarPriceCurrencies
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Paginator2
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.Green_BDF485
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.profile.R
import ru.drarerex.profile.model.AvatarButton
import ru.drarerex.profile.model.HeaderTab
import ru.drarerex.profile.ui.compose.AvatarModelViewerWebView

/**
 * Every parameter has a default, so the preview can call this with only a state. Each callback is
 * passed straight down to the element that raises it, and the screen itself never changes state.
 */
@Composable
fun AvatarShopScreen(
    state: AvatarShopScreenState = AvatarShopScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onTabClick: (AvatarShopTab) -> Unit = { _ -> },
    onCharacterClick: (AvatarItem) -> Unit = { _ -> },
    onBackgroundClick: (AvatarItem) -> Unit = { _ -> },
    onPurchaseClick: (AvatarItem) -> Unit = { _ -> },
    onCharactersLoadMore: () -> Unit = {},
    onBackgroundsLoadMore: () -> Unit = {},
    onPurchasesLoadMore: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {
    // systemBarsPadding on the Scaffold moves the whole screen, top bar included, away from the
    // status and navigation bars. The body below then also applies the Scaffold's own
    // paddingValues, so the content sits below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.profile_avatar_shop_title),
                onNavigationClick = onBackClick,
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null
                    )
                },
                actions = {
                    Row(
                        modifier = Modifier.padding(end = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Coin balance pill. state.coins is already a String and is shown exactly
                        // as given, so any number formatting has to happen before the state
                        // reaches this screen.
                        Row(
                            modifier = Modifier
                                .background(color = Color.White, shape = RoundedCornerShape(79.dp))
                                .padding(horizontal = 6.dp, vertical = 4.dp)
                                .clickableNoRipple {},
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The balance text comes before the coin icon, and the two are 2dp
                            // apart because of the row's spacedBy arrangement.
                            Text(
                                text = state.coins,
                                style = GorodTextStyle.h7
                            )
                            Icon(
                                painter = painterResource(R.drawable.pict_jetton_circle_black_14),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Color.Black
                            )
                        }
                        // Bonus balance pill. It has the same shape, padding and spacing as the
                        // coin pill, and only the text source and the icon differ.
                        Row(
                            modifier = Modifier
                                .background(color = Color.White, shape = RoundedCornerShape(79.dp))
                                .padding(horizontal = 6.dp, vertical = 4.dp)
                                .clickableNoRipple {},
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = state.bonuses,
                                style = GorodTextStyle.h7
                            )
                            Icon(
                                painter = painterResource(R.drawable.pict_bonus_circle_black_14),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Color.Black
                            )
                        }
                    }
                },
                backgroundColor = Grey_F2F3F7
            )
        },
        containerColor = Grey_F2F3F7,
        content = { paddingValues ->
            val tab = when (state.selectedTab) {
                // The header card follows state.selectedTab, and each enum value maps to its own
                // HeaderTab. Because the when is used as an expression, adding a new AvatarShopTab
                // value forces a new branch here before the code compiles.
                AvatarShopTab.CHARACTERS -> {
                    state.characterTab
                }

                AvatarShopTab.BACKGROUNDS -> {
                    state.backgroundTab
                }

                AvatarShopTab.PURCHASES -> {
                    state.purchaseTab
                }
            }
            ScreenStateView(
                modifier = Modifier.padding(paddingValues).background(Grey_F2F3F7),
                state = state.screenState,
                onRetry = onRetry,
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(top = 10.dp)
                    ) {
                        // The header card has a fixed height of 343dp. The background image fills
                        // it with FillBounds, so an image with a different aspect ratio is
                        // stretched to the card rather than cropped.
                        Box(
                            modifier = Modifier.fillMaxWidth().height(343.dp).padding(horizontal = 16.dp)
                        ) {
                            AsyncImage(
                                model = tab.background,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
                                contentScale = ContentScale.FillBounds
                            )
                            // This column is drawn over the background image and lays out the
                            // title, the model and the button from top to bottom. The 16dp
                            // vertical padding keeps the title and the button off the card's
                            // edges.
                            Column(
                                modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // A null name is shown as empty text instead of being skipped, so
                                // the title row still takes up space and the rest of the layout
                                // does not move.
                                Text(
                                    text = tab.name ?: "",
                                    style = GorodTextStyle.h4
                                )
                                // This spacer and the one below the model share the leftover
                                // height equally, which keeps the 220dp model centred between the
                                // title and the button.
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                                // The 3D model takes precedence. The web viewer is used whenever
                                // tab.model is set. modelImage is used only when model is null and
                                // the image string is not empty. In every other case the slot
                                // stays blank, and the two spacers simply close up around it.
                                if (tab.model != null) {
                                    AvatarModelViewerWebView(Modifier.size(220.dp), tab.model)
                                } else if (tab.modelImage.isNotEmpty()) {
                                    AsyncImage(
                                        model = tab.modelImage,
                                        contentDescription = null,
                                        modifier = Modifier.size(220.dp)
                                    )
                                }
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                                // When the header has no button, nothing is drawn here and the
                                // lower spacer stretches down to the card's bottom padding.
                                if (tab.button != null) {
                                    // A CHOSEN button gets a white pill with grey text, and every
                                    // other button kind gets a blue pill with white text. The same
                                    // equality check decides both the background colour and the
                                    // text colour, so the two checks must change together.
                                    // onButtonClick takes no argument, so the caller has to work
                                    // out from its own state which header item was pressed.
                                    Row(
                                        modifier = Modifier
                                            .width(163.dp)
                                            .height(32.dp)
                                            .background(
                                                color = if (tab.button == AvatarButton.CHOSEN) {
                                                    Color.White
                                                } else {
                                                    Blue_254EFC
                                                },
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                            .clickableNoRipple(onButtonClick),
                                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The CHOSEN, FREE and OWNED labels come from string
                                        // resources. The Price branch instead builds a hard-coded
                                        // label and appends price.value to it without formatting,
                                        // so the preview's value "10000" appears exactly as
                                        // written.
                                        Text(
                                            text = when (tab.button) {
                                                is AvatarButton.CHOSEN -> {
                                                    stringResource(R.string.profile_shop_chosen)
                                                }

                                                is AvatarButton.FREE -> {
                                                    stringResource(R.string.profile_shop_get)
                                                }

                                                is AvatarButton.OWNED -> {
                                                    stringResource(R.string.profile_shop_chose)
                                                }

                                                is AvatarButton.Price -> {
                                                    "Купить за ${tab.button.price.value}"
                                                }
                                            },
                                            style = GorodTextStyle.h9.copy(
                                                color = if (tab.button == AvatarButton.CHOSEN) {
                                                    Grey_A9B0C3
                                                } else {
                                                    Color.White
                                                }
                                            )
                                        )
                                        // Only a priced button shows currency icons after its
                                        // label. They are tinted white so they stay visible on the
                                        // blue pill.
                                        if (tab.button is AvatarButton.Price) {
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(1.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Currency icons are separated by slashes. With
                                                // ROUBLES and BONUSES, index 0 is not equal to size
                                                // minus one (which is 1), so a slash follows the
                                                // rouble icon. Index 1 equals it, so the bonus icon
                                                // ends the row. An empty currency list draws no
                                                // icons at all.
                                                tab.button.price.currencies.forEachIndexed { index, currency ->
                                                    val iconId = remember(currency) {
                                                        // remember is keyed on the currency, so the drawable
                                                        // id for this position is computed again only when
                                                        // the currency at that position changes.
                                                        when (currency) {
                                                            AvatarPriceCurrencies.ROUBLES -> {
                                                                R.drawable.pict_rouble_circle_black_12
                                                            }

                                                            AvatarPriceCurrencies.BONUSES -> {
                                                                R.drawable.pict_bonus_circle_black_12
                                                            }

                                                            AvatarPriceCurrencies.COINS -> {
                                                                R.drawable.pict_jetton_circle_black_12
                                                            }
                                                        }
                                                    }
                                                    Icon(
                                                        painter = painterResource(id = iconId),
                                                        contentDescription = null,
                                                        tint = Color.White
                                                    )
                                                    // The separator check compares against the last
                                                    // index of the same list being iterated, so a slash
                                                    // never comes after the final icon.
                                                    if (index != tab.button.price.currencies.size - 1) {
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.pict_slash_black_12),
                                                            contentDescription = null,
                                                            tint = Color.White
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Fixed 12dp gap between the header card and the tab menu.
                        Spacer(
                            modifier = Modifier.height(12.dp)
                        )
                        // This coroutine scope is tied to the composition, so any scroll job
                        // launched from a menu click is cancelled when the body leaves
                        // composition.
                        val scope = rememberCoroutineScope()
                        // The page count is fixed at 3, which matches the three numbered branches
                        // of the pager's when. With this count the else branch is never reached.
                        val pagerState = rememberPagerState(pageCount = {
                            3
                        })
                        // A menu click first reports the tab to the caller and then scrolls the
                        // pager at once, without animation. The page therefore changes before the
                        // new state comes back from the caller.
                        Menu(
                            tab = state.selectedTab,
                            onTabClick = { clicked ->
                                onTabClick(clicked)
                                scope.launch {
                                    pagerState.scrollToPage(clicked.index)
                                }
                            }
                        )
                        Spacer(
                            modifier = Modifier.height(12.dp)
                        )
                        // Keyed on the selected tab's index. Whenever a new state changes the tab,
                        // the pager jumps to the matching page. This also happens on the first
                        // composition, where the pager state starts at page 0 and then moves to
                        // the initial tab.
                        LaunchedEffect(state.selectedTab.index) {
                            scope.launch {
                                pagerState.scrollToPage(state.selectedTab.index)
                            }
                        }
                        // The pager fills the remaining width and builds only the grid for each
                        // visible page. Every grid keeps its own lazy grid state inside its page.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxWidth()
                        ) { page ->
                            when (page) {
                                // The page number matched here is the value scrollToPage received
                                // from AvatarShopTab.index. Each branch must therefore sit at the
                                // index of its tab, or a tab click would show the wrong grid.
                                0 -> {
                                    // selectedId comes from the characters header, so the cell
                                    // whose id equals characterTab.selectedAvatarId gets the blue
                                    // selection border.
                                    Characters(
                                        characters = state.characters,
                                        selectedId = state.characterTab.selectedAvatarId,
                                        onClick = onCharacterClick,
                                        onLoadMore = onCharactersLoadMore
                                    )
                                }

                                // Backgrounds page. Its selection is taken from backgroundTab, and
                                // clicks and load-more requests use the background callbacks.
                                1 -> {
                                    Backgrounds(
                                        backgrounds = state.backgrounds,
                                        selectedId = state.backgroundTab.selectedAvatarId,
                                        onClick = onBackgroundClick,
                                        onLoadMore = onBackgroundsLoadMore
                                    )
                                }

                                // Purchases page. Its selection comes from purchaseTab, and the
                                // cells reuse the character cell layout.
                                2 -> {
                                    Purchases(
                                        purchases = state.purchases,
                                        selectedId = state.purchaseTab.selectedAvatarId,
                                        onClick = onPurchaseClick,
                                        onLoadMore = onPurchasesLoadMore
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Builds a sample state with a priced header button in two currencies and six character cells. The
 * cells cover both boolean flags, prices in one and two currencies, and no price, so every branch
 * of Price can be checked visually. A single cell is supplied for the backgrounds list.
 */
@Preview(showBackground = true, showSystemUi = true, heightDp = 800)
@Composable
private fun AvatarShopScreenPreview() {
    // The state passed in is ScreenState.None. The preview shows whatever ScreenStateView draws
    // for that value around the content.
    AvatarShopScreen(
        state = AvatarShopScreenState(
            screenState = ScreenState.None,
            coins = "123",
            bonuses = "456",
            characterTab = HeaderTab(
                "Стандартный", null, null, "",
                AvatarButton.Price(
                    AvatarPrice("10000", listOf(AvatarPriceCurrencies.ROUBLES, AvatarPriceCurrencies.BONUSES))
                ),
                0L,
                12L
            ),
            selectedTab = AvatarShopTab.CHARACTERS,
            characters = listOf(
                AvatarItem(0L, AvatarItemType.CHARACTER, "Стандартный", true, false, 0L, AvatarImage("", ""), null, null),
                AvatarItem(1L, AvatarItemType.CHARACTER, "Стандартный", false, true, 0L, AvatarImage("", ""), null, null),
                AvatarItem(2L, AvatarItemType.CHARACTER, "Стандартный", false, false, 0L, AvatarImage("", ""), null, AvatarPrice("123", listOf(AvatarPriceCurrencies.ROUBLES))),
                AvatarItem(3L, AvatarItemType.CHARACTER, "Стандартный", false, false, 0L, AvatarImage("", ""), null, AvatarPrice("1234", listOf(AvatarPriceCurrencies.COINS))),
                AvatarItem(4L, AvatarItemType.CHARACTER, "Стандартный", false, false, 0L, AvatarImage("", ""), null, AvatarPrice("56", listOf(AvatarPriceCurrencies.ROUBLES, AvatarPriceCurrencies.BONUSES))),
                AvatarItem(5L, AvatarItemType.CHARACTER, "Стандартный", false, false, 0L, AvatarImage("", ""), null, null),
            ),
            backgrounds = listOf(
                AvatarItem(6L, AvatarItemType.BACKGROUND, "Стандартный", false, false, 0L, AvatarImage("", ""), null, null)
            )
        )
    )
}

/**
 * Draws the three tab labels in a row. Only the label equal to tab gets a black rounded outline.
 * Each label reports its own fixed enum value when clicked, so clicking the current tab reports
 * that same tab again.
 */
@Composable
private fun Menu(
    tab: AvatarShopTab,
    onTabClick: (AvatarShopTab) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // then() adds the border only for the selected tab. The other branch passes Modifier
        // itself, which adds nothing. The padding comes after the border, so the outline surrounds
        // the padded label rather than the bare text.
        Text(
            modifier = Modifier
                .then(
                    if (tab == AvatarShopTab.CHARACTERS) {
                        Modifier.border(
                            width = 1.dp,
                            color = Color(0xFF000000),
                            shape = RoundedCornerShape(100.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickableNoRipple {
                    onTabClick(AvatarShopTab.CHARACTERS)
                },
            text = stringResource(R.string.profile_shop_tab_avatar),
            style = GorodTextStyle.h9
        )
        // Backgrounds label. It follows the same border, padding and click pattern as the
        // characters label.
        Text(
            modifier = Modifier
                .then(
                    if (tab == AvatarShopTab.BACKGROUNDS) {
                        Modifier.border(
                            width = 1.dp,
                            color = Color(0xFF000000),
                            shape = RoundedCornerShape(100.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickableNoRipple {
                    onTabClick(AvatarShopTab.BACKGROUNDS)
                },
            text = stringResource(R.string.profile_shop_tab_background),
            style = GorodTextStyle.h9
        )
        // Purchases label. It follows the same pattern, checking against PURCHASES.
        Text(
            modifier = Modifier
                .then(
                    if (tab == AvatarShopTab.PURCHASES) {
                        Modifier.border(
                            width = 1.dp,
                            color = Color(0xFF000000),
                            shape = RoundedCornerShape(100.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickableNoRipple {
                    onTabClick(AvatarShopTab.PURCHASES)
                },
            text = stringResource(R.string.profile_shop_tab_purchases),
            style = GorodTextStyle.h9
        )
    }
}

/**
 * A three-column grid of character cells. A cell is selected only when its id equals selectedId,
 * so a null selectedId leaves every cell unselected.
 */
@Composable
private fun Characters(
    characters: List<AvatarItem>,
    selectedId: Long?,
    onClick: (AvatarItem) -> Unit,
    onLoadMore: () -> Unit
) {
    // The grid state is created here so Paginator2 can observe this grid's scrolling.
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keys join the item type's string form, an underscore and the id. Compose lazy grids
        // throw on duplicate keys, so two entries with the same type and id in one list fail
        // instead of rendering twice. Stable keys also keep the scroll position steady when more
        // pages are appended.
        items(items = characters, key = { "" + it.type + "_" + it.id }) { item ->
            CharacterItem(modifier = Modifier, item = item, selected = selectedId == item.id, onClick = onClick)
        }
    }
    // Paginator2 receives this grid's state, 12 and the load-more callback. It is composed only
    // when the list already has items, so an empty list never sets it up.
    if (characters.isNotEmpty()) {
        Paginator2(gridState, 12, onLoadMore)
    }
}

/**
 * A fixed 106 by 172dp cell: a 12dp top gap, a 122dp preview, a 6dp gap, then the 20dp Price pill.
 * That adds up to 160dp of content inside 172dp. When selected, the cell gets a 2dp blue border
 * with a 16dp corner radius.
 */
@Composable
private fun CharacterItem(
    modifier: Modifier,
    item: AvatarItem,
    selected: Boolean,
    onClick: (AvatarItem) -> Unit
) {
    Column(
        modifier = modifier
            .width(106.dp)
            .height(172.dp)
            .then(
                if (selected) {
                    Modifier.border(
                        width = 2.dp,
                        color = Blue_254EFC,
                        shape = RoundedCornerShape(16.dp)
                    )
                } else {
                    Modifier
                }
            )
            .clickableNoRipple {
                onClick(item)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The preview image is loaded from item.image.preview and stretched to the cell's full
        // width at a fixed height.
        AsyncImage(
            model = item.image.preview,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(122.dp)
        )
        Spacer(
            modifier = Modifier.height(6.dp)
        )
        Price(item)
    }
}

@Composable
private fun Backgrounds(
    backgrounds: List<AvatarItem>,
    selectedId: Long?,
    onClick: (AvatarItem) -> Unit,
    onLoadMore: () -> Unit
) {
    // Same grid setup as Characters, and this grid has its own scroll state.
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Uses the same type-and-id key format as the character grid.
        items(items = backgrounds, key = { "" + it.type + "_" + it.id }) { item ->
            BackgroundItem(modifier = Modifier, item = item, selected = selectedId == item.id, onClick = onClick)
        }
    }
    if (backgrounds.isNotEmpty()) {
        Paginator2(gridState, 12, onLoadMore)
    }
}

/**
 * Unlike the character cell, the preview fills the whole cell with Crop and the Price pill is laid
 * over it at bottom centre. The border and the image clip share the same 10dp corner radius, so
 * their outlines line up.
 */
@Composable
private fun BackgroundItem(
    modifier: Modifier,
    item: AvatarItem,
    selected: Boolean,
    onClick: (AvatarItem) -> Unit
) {
    Box(
        modifier = modifier
            .width(106.dp)
            .height(172.dp)
            .then(
                if (selected) {
                    Modifier.border(
                        width = 2.dp,
                        color = Blue_254EFC,
                        shape = RoundedCornerShape(10.dp)
                    )
                } else {
                    Modifier
                }
            )
            .clickableNoRipple {
                onClick(item)
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        AsyncImage(
            model = item.image.preview,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        // The padding lifts the pill 12dp above the bottom edge of the image.
        Box(
            modifier = Modifier.padding(bottom = 12.dp)
        ) {
            Price(item)
        }
    }
}

/**
 * Purchases use the same grid setup and draw each item with CharacterItem, so a purchased
 * background appears in the character cell layout.
 */
@Composable
private fun Purchases(
    purchases: List<AvatarItem>,
    selectedId: Long?,
    onClick: (AvatarItem) -> Unit,
    onLoadMore: () -> Unit
) {
    // Same grid setup as Characters, and this grid has its own scroll state.
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items = purchases, key = { "" + it.type + "_" + it.id }) { item ->
            CharacterItem(modifier = Modifier, item = item, selected = selectedId == item.id, onClick = onClick)
        }
    }
    // Paginator2 is composed only for a non-empty list, as in the other grids.
    if (purchases.isNotEmpty()) {
        Paginator2(gridState, 12, onLoadMore)
    }
}

/**
 * The checks run in a fixed order: chosen, then owned, then price, then free. A chosen item that
 * still carries a price therefore shows only the chosen label. An item with neither flag set and
 * no price is labelled free on a green pill.
 */
@Composable
private fun Price(
    item: AvatarItem
) {
    // Chosen takes precedence over every other status.
    if (item.chosen) {
        PriceItem(background = Color.White) {
            Text(
                text = stringResource(R.string.profile_shop_chosen),
                style = GorodTextStyle.h9
            )
        }
    } else if (item.owned) {
        PriceItem(background = Color.White) {
            Text(
                text = stringResource(R.string.profile_shop_owned),
                style = GorodTextStyle.h9
            )
        }
    } else if (item.price != null) {
        PriceItem(background = Color.White) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.price?.value.toString(),
                    style = GorodTextStyle.h9
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For a single-currency price such as "1234" in COINS, index 0 equals size 1
                    // minus 1, so the coin icon is drawn with no slash. If currencies is null, the
                    // ?: 0 fallback leaves no icons to draw. These icons keep the default tint,
                    // unlike the white ones on the header button.
                    item.price?.currencies?.forEachIndexed { index, currency ->
                        val iconId = remember(currency) {
                            // Maps each currency to its 12dp drawable, the same mapping used by
                            // the header button.
                            when (currency) {
                                AvatarPriceCurrencies.ROUBLES -> {
                                    R.drawable.pict_rouble_circle_black_12
                                }

                                AvatarPriceCurrencies.BONUSES -> {
                                    R.drawable.pict_bonus_circle_black_12
                                }

                                AvatarPriceCurrencies.COINS -> {
                                    R.drawable.pict_jetton_circle_black_12
                                }
                            }
                        }
                        Icon(
                            painter = painterResource(id = iconId),
                            contentDescription = null
                        )
                        if (index != (item.price?.currencies?.size ?: 0) - 1) {
                            Icon(
                                painter = painterResource(id = R.drawable.pict_slash_black_12),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    } else {
        // This branch is reached only when the item is neither chosen nor owned and has no price.
        PriceItem(background = Green_BDF485) {
            Text(
                text = stringResource(R.string.profile_shop_free),
                style = GorodTextStyle.h9
            )
        }
    }
}

/**
 * A fixed 82 by 20dp pill. A 100dp corner radius is more than half the height, so the ends are
 * fully round. The content is centred and gets at most this size. The empty default content draws
 * a bare pill.
 */
@Composable
private fun PriceItem(
    background: Color,
    content: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = Modifier
            .width(82.dp)
            .height(20.dp)
            .background(color = background, shape = RoundedCornerShape(100.dp)),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
