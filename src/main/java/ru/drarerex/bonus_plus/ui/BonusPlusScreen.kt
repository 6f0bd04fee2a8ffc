/*
 * Renders a bonus screen whose top bar stacks a balance header, a collapsible strip of banner
 * cards and a tab menu above a pager with one page per menu entry. Data comes in through
 * BonusPlusScreenState and user actions go out through the callback parameters, while the
 * composable keeps its own scroll, pager and animation state. state.currentScreen picks the tab:
 * the menu row and the pager each scroll to the entry whose type matches it, and the pager ignores
 * swipes. The banner strip's collapse lives in one exitUntilCollapsed scroll behavior, which the
 * pager's nested scroll, the search callbacks of three tabs and an Animatable all write to. Banner
 * visibility is reported per card, with a forced report again whenever the reset trigger changes.
 */
package ru.drarerex.bonus_plus.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.MenuBlock
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackScreen
import ru.drarerex.bonus_plus.ui.tabs.coupons.CouponsScreen
import ru.drarerex.bonus_plus.ui.tabs.deals.DealsScreen
import ru.drarerex.bonus_plus.ui.tabs.raffles.RafflesScreen
import ru.drarerex.bonus_plus.ui.tabs.services.ServicesScreen
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.VisibilityTracker
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.FlexibleTopBar
import ru.drarerex.core_ui.compose.components.FlexibleTopBarDefaults
import ru.drarerex.core_ui.compose.components.ScreenStateView

/**
 * Скроллим до раздела [Услуги].
 */
private fun CoroutineScope.launchScrollToServices(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    // Returns the launched Job so the caller can cancel or join the scroll; the scroll itself runs
    // in the receiver scope.
    return launch {
        pagerState.scrollToServices(menu)
    }
}

private suspend fun PagerState.scrollToServices(menu: List<BonusPlusMenu>) {
    // The page is the position of the first menu entry with this type, so page order follows the
    // menu list; indexOfFirst gives -1 when no entry has the type. Identity comparison works here
    // because enum constants are single instances.
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.SERVICES }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToCashback(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToCashback(menu)
    }
}

/**
 * Same lookup as the services variant, keyed on CASHBACK; the coupons and deals helpers below
 * differ only in the type they search for.
 */
private suspend fun PagerState.scrollToCashback(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.CASHBACK }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToCoupons(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToCoupons(menu)
    }
}

private suspend fun PagerState.scrollToCoupons(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.COUPONS }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToDeals(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToDeals(menu)
    }
}

private suspend fun PagerState.scrollToDeals(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.DEALS }
    scrollToPage(page)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun BonusPlusScreen(
    state: BonusPlusScreenState = BonusPlusScreenState(screenState = ScreenState.None),
    onRefresh: () -> Unit = {},
    onBonusClick: () -> Unit = {},
    onJettonClick: () -> Unit = {},
    onHeaderClick: (BonusPlusHeaderType) -> Unit = {},
    onBannerClick: (BannerResponse) -> Unit = {},
    onMenuClick: () -> Unit = {},
    onTopBannerTimeout: (Long) -> Unit = {},
    onNavigationAction: (MainNavigationAction) -> Unit = {},
    onBannerVisible: (banner: BannerResponse, force: Boolean, name: String) -> Unit = { _, _, _ -> },
) {
    // One scroll behavior serves the banner bar, the pager's nested scroll and the tab search
    // callbacks, so all of them read and write the same heightOffset.
    val topBarScrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    val coroutineScope = rememberCoroutineScope()

    // Starts from the current offset; its value is later copied back into the scroll state, so
    // animating it moves the real bar.
    val animatedHeightOffset = remember { Animatable(topBarScrollBehaviour.state.heightOffset) }

    // Keeps the top bar offset in sync with the animated value
    LaunchedEffect(animatedHeightOffset.value) {
        // The effect is keyed on the animated value, so it restarts on every animation frame; the
        // inequality check avoids writing an offset the scroll state already holds.
        if (topBarScrollBehaviour.state.heightOffset != animatedHeightOffset.value) {
            topBarScrollBehaviour.state.heightOffset = animatedHeightOffset.value
        }
    }

    // Expands the top bar back when the tab or the banners visibility changes
    LaunchedEffect(state.currentScreen, state.isTopoBannersVisible) {
        if (!state.isTopoBannersVisible) return@LaunchedEffect

        // User scrolling changes heightOffset directly, so the animatable is first snapped to that
        // value and the animation starts where the bar really is.
        val heightOffset = topBarScrollBehaviour.state.heightOffset

        if (animatedHeightOffset.value != heightOffset) {
            animatedHeightOffset.snapTo(heightOffset)
        }
        // Offset 0 means fully expanded. For example, at -300 the value snaps to -300 and animates
        // to 0, and each frame is copied back by the effect above. The animation runs in the
        // screen scope, not the effect's, so it keeps going if the effect restarts.
        if (heightOffset != 0f) {
            coroutineScope.launch {
                animatedHeightOffset.animateTo(0f)
            }
        }
    }

    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                BonusPlusHeader(
                    bonusBalance = state.bonusBalance,
                    jettonBalance = state.jettonBalance,
                    onBonusClick = onBonusClick,
                    onJettonClick = onJettonClick,
                )

                // The collapsible bar is composed only when there are banners; the pager attaches
                // the nested scroll only in that same case.
                if (state.banners.isNotEmpty()) {
                    FlexibleTopBar(
                        colors = FlexibleTopBarDefaults.topAppBarColors(Color.White, Color.White),
                        scrollBehavior = topBarScrollBehaviour,
                        content = {
                            Box {
                                // Whenever the tracker reports the banner block as not visible,
                                // onMenuClick is invoked.
                                VisibilityTracker(0.01f, { isVisible ->
                                    if (!isVisible) onMenuClick()
                                }) {
                                    val bannerHeight = remember { 232.dp }

                                    AppBarHeader(
                                        modifier = Modifier.graphicsLayer {
                                            // Shifts the banners down in step with the collapse.
                                            // At collapsedFraction 0.5 the shift is half of
                                            // 232.dp, 116.dp in pixels, so the row slides under
                                            // the bar instead of moving up with it.
                                            translationY = topBarScrollBehaviour.state.collapsedFraction *
                                                bannerHeight.toPx()
                                        },
                                        list = state.banners,
                                        visibilityResetTrigger = state.bannersVisibilityResetTrigger,
                                        onBannerClick = onBannerClick,
                                        onTopBannerTimeout = onTopBannerTimeout,
                                        onBannerVisible = { banner, force ->
                                            onBannerVisible(banner, force, "bonus_plus_top_big")
                                        }
                                    )
                                }
                                // Drawn after the banners in the same Box, so it sits over their
                                // bottom edge. It has no content, so its height is just the 16.dp
                                // top padding, which makes a white strip with rounded top corners.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            Color.White,
                                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                        )
                                        .padding(top = 16.dp)
                                        .align(Alignment.BottomCenter)
                                )
                            }
                        },
                    )
                }

                val focusManager = LocalFocusManager.current
                val menuListState = rememberLazyListState()
                val menuCoroutineScope = rememberCoroutineScope()
                val header = state.header

                // Reading state.header into a local lets the null check smart-cast, so header.menu
                // can be used below without further checks.
                if (header?.menu?.isNotEmpty() == true) {
                    // Keyed on Unit, so this runs once each time the menu block enters
                    // composition. It moves the menu row to the current tab, and a negative index
                    // (no matching entry) is skipped.
                    LaunchedEffect(Unit) {
                        val index = header.menu.indexOfFirst { it.type == state.currentScreen }
                        if (index >= 0) {
                            menuCoroutineScope.launch {
                                menuListState.animateScrollToItem(index)
                            }
                        }
                    }

                    // Focus is cleared before the click is reported, so a focused field on the
                    // current tab loses focus when the tab changes.
                    MenuBlock(
                        menuListState,
                        menuList = header.menu,
                        menuType = state.currentScreen,
                        onClick = { type ->
                            focusManager.clearFocus()
                            onHeaderClick(type)
                        },
                    )
                }
            }
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.ime,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier.padding(paddingValues),
            state = state.screenState,
            onRetry = onRefresh,
            content = {
                val header = state.header

                if (header == null || header.menu.isEmpty()) return@ScreenStateView

                val pagerCoroutineScope = rememberCoroutineScope()
                val menu = header.menu
                val pagerState = rememberPagerState(0) { menu.size }

                when (state.currentScreen) {
                    // Each branch is its own call site, so when currentScreen switches branches
                    // the old effect leaves composition and the new one runs even though the key
                    // is Unit. The target page is the position of the matching menu entry.
                    BonusPlusHeaderType.COUPONS -> LaunchedEffect(Unit) {
                        pagerCoroutineScope.launch {
                            pagerState.animateScrollToPage(
                                menu.indexOfFirst { it.type == BonusPlusHeaderType.COUPONS }
                            )
                        }
                    }

                    // Same pattern as the coupons branch, targeting the CASHBACK entry.
                    BonusPlusHeaderType.CASHBACK -> LaunchedEffect(Unit) {
                        pagerCoroutineScope.launch {
                            pagerState.animateScrollToPage(
                                menu.indexOfFirst { it.type == BonusPlusHeaderType.CASHBACK }
                            )
                        }
                    }

                    // Same pattern, targeting the DEALS entry.
                    BonusPlusHeaderType.DEALS -> LaunchedEffect(Unit) {
                        pagerCoroutineScope.launch {
                            pagerState.animateScrollToPage(
                                menu.indexOfFirst { it.type == BonusPlusHeaderType.DEALS }
                            )
                        }
                    }

                    // Same pattern, targeting the SERVICES entry.
                    BonusPlusHeaderType.SERVICES -> LaunchedEffect(Unit) {
                        pagerCoroutineScope.launch {
                            pagerState.animateScrollToPage(
                                menu.indexOfFirst { it.type == BonusPlusHeaderType.SERVICES }
                            )
                        }
                    }

                    // Same pattern, targeting the RAFFLES entry.
                    BonusPlusHeaderType.RAFFLES -> LaunchedEffect(Unit) {
                        pagerCoroutineScope.launch {
                            pagerState.animateScrollToPage(
                                menu.indexOfFirst { it.type == BonusPlusHeaderType.RAFFLES }
                            )
                        }
                    }
                }

                HorizontalPager(
                    state = pagerState,
                    modifier = if (state.banners.isNotEmpty()) {
                        // Passes the pager's vertical scrolling to the bar so the banners collapse
                        // while a tab scrolls. Swipes are disabled just below, so pages change
                        // only through the effects above.
                        Modifier.nestedScroll(topBarScrollBehaviour.nestedScrollConnection)
                    } else {
                        // Without banners there is no collapsible bar to drive, so no nested
                        // scroll connection is added.
                        Modifier
                    },
                    userScrollEnabled = false,
                ) { page ->
                    when (menu.getOrNull(page)?.type) {
                        // menu.getOrNull keeps an out-of-range page from throwing; its null type
                        // and any unlisted type fall to the empty else branch.
                        BonusPlusHeaderType.COUPONS -> CouponsScreen(
                            partners = header.partners,
                            onSearchFocus = {
                                topBarScrollBehaviour.state.heightOffset =
                                    topBarScrollBehaviour.state.heightOffsetLimit
                            },
                            onNavigationAction = onNavigationAction,
                        )

                        // As on the coupons tab, search collapses the banners by setting
                        // heightOffset to its limit, which gives the search field the most room.
                        BonusPlusHeaderType.CASHBACK -> CashbackScreen(
                            partners = header.partners,
                            onSearchClick = {
                                topBarScrollBehaviour.state.heightOffset =
                                    topBarScrollBehaviour.state.heightOffsetLimit
                            },
                            onNavigationAction = onNavigationAction,
                        )

                        // Same collapse-on-search handling as the cashback tab.
                        BonusPlusHeaderType.DEALS -> DealsScreen(
                            partners = header.partners,
                            onSearchClick = {
                                topBarScrollBehaviour.state.heightOffset =
                                    topBarScrollBehaviour.state.heightOffsetLimit
                            },
                            onNavigationAction = onNavigationAction,
                        )

                        // The services and raffles tabs take no search callback, so they never
                        // force the bar to collapse.
                        BonusPlusHeaderType.SERVICES -> ServicesScreen(
                            partners = header.partners,
                            onNavigationAction = onNavigationAction,
                        )

                        BonusPlusHeaderType.RAFFLES -> RafflesScreen(
                            partners = header.partners,
                            onNavigationAction = onNavigationAction,
                        )

                        else -> {

                        }
                    }
                }
            }
        )
    }
}

/**
 * A 44.dp white row. On the left are a purchases chip and a round button; a weighted spacer then
 * pushes the jetton balance and the bonus balance to the right edge.
 */
@Composable
private fun BonusPlusHeader(
    bonusBalance: String,
    jettonBalance: String,
    onBonusClick: () -> Unit,
    onJettonClick: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .background(Color.White)
        .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The whole chip, text and icon together, is one click target for onBonusClick.
    Row(
        modifier = Modifier
            .height(34.dp)
            .background(Grey_F2F3F7, RoundedCornerShape(8.dp))
            .clickableNoRipple(onBonusClick)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.bonus_plus_purchases),
            style = GorodTextStyle.h4,
        )
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            painter = painterResource(R.drawable.pict_shop_black_18),
            contentDescription = null,
        )
    }

    Spacer(modifier = Modifier.width(8.dp))

    // Only the icon is clickable for jettons; the jetton balance text on the right has no click
    // handler.
    Box(
        modifier = Modifier
            .size(34.dp)
            .clip(CircleShape)
            .background(Grey_F2F3F7)
            .clickableNoRipple(onJettonClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.pict_heart_black_fill_18),
            contentDescription = null,
        )
    }

    // Weight 1 takes all free width, so the balances stay right-aligned however long the strings
    // are.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = jettonBalance,
        style = GorodTextStyle.h4,
    )
    Spacer(modifier = Modifier.width(2.dp))
    Image(
        painter = painterResource(R.drawable.pict_jetton_circle_black_14),
        contentDescription = null,
    )
    // 16.dp separates the jetton pair from the bonus pair so each icon stays next to its own
    // number.
    Spacer(modifier = Modifier.width(16.dp))
    Text(
        text = bonusBalance,
        style = GorodTextStyle.h4,
    )
    Spacer(modifier = Modifier.width(2.dp))
    Image(
        painter = painterResource(R.drawable.pict_bonus_circle_black_14),
        contentDescription = null,
    )
}

@Composable
private fun BannerCard(
    modifier: Modifier = Modifier,
    response: BannerResponse,
    onClick: () -> Unit,
) {
    // The image map may be null or empty, and in that case the model is null.
    val images = response.images
    // Prefers the 154x200 image, otherwise takes the first one
    val image = remember {
        if (!images.isNullOrEmpty()) {
            if (images.containsKey("154\u0445200")) {
                images["154\u0445200"]
            } else {
                images[images.keys.first()]
            }
        } else {
            null
        }
    }

    // Fixed at 154 by 200 dp with 8.dp rounded corners. The whole image is the click target.
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = modifier
            .width(154.dp)
            .height(200.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickableNoRipple(onClick),
    )
}

/**
 * A horizontal row of banner cards with 16.dp padding and spacing. Each card reports when it
 * becomes at least half visible.
 */
@Composable
private fun AppBarHeader(
    modifier: Modifier = Modifier,
    list: List<BannerResponse>,
    visibilityResetTrigger: Int,
    onBannerClick: (BannerResponse) -> Unit,
    onTopBannerTimeout: (Long) -> Unit,
    onBannerVisible: (BannerResponse, Boolean) -> Unit = { _, _ -> },
) = LazyRow(
    modifier = modifier.fillMaxWidth(),
    contentPadding = PaddingValues(16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Keys use the banner id, or the object's hash when the id is null, so item state such as
    // reportVisible stays with its banner when the list changes.
    items(list, key = { it.id ?: it.hashCode() }) { response ->
        // Reports the banner again when the reset trigger changes while it is visible
        var reportVisible by remember { mutableStateOf<() -> Unit>({}) }

        // When visibilityResetTrigger changes, for example from 1 to 2, this effect restarts and
        // runs the stored lambda. Only cards that are visible at that moment report again, with
        // force true.
        LaunchedEffect(visibilityResetTrigger) {
            reportVisible()
        }

        VisibilityTracker(0.5f, { isVisible ->
            reportVisible = if (isVisible) {
                { onBannerVisible(response, true) }
            } else {
                {}
            }
            // Each change to visible also sends an unforced report, separate from the forced one
            // stored for resets.
            if (isVisible) onBannerVisible(response, false)
        }) {
            BannerCard(
                response = response,
                onClick = {
                    onBannerClick(response)
                },
            )
        }
    }
}

@Composable
@Preview
private fun PreviewVMComposable() {
    // Shows the screen with ScreenState.None and two sample balances; all other values come from
    // BonusPlusScreenState's defaults.
    BonusPlusScreen(
        state = BonusPlusScreenState(
            screenState = ScreenState.None,
            bonusBalance = "12345",
            jettonBalance = "678",
        ),
        onRefresh = {},
        onBonusClick = {},
        onJettonClick = {},
    )
}
