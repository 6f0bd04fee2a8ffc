/*
 * Shows a scrollable list with an optional partner block and one banner item per raffle entry in
 * the view model's state, plus a floating button that scrolls back to the top. RafflesScreen gets
 * its Orbit view model from Koin and collects its state and side effects. It resets the banner
 * tracker once on entry and turns every UI event into a RafflesViewAction passed to process.
 * Navigation flows back to the caller only through the OnNavigationAction side effect.
 * RafflesScreenContent takes only state and callbacks and holds no view model, so the preview can
 * draw it on its own.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.model.RafflesData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.ScreenStateView

/**
 * Stateful entry point that wires the view model to the stateless content; the caller supplies
 * partners and handles navigation.
 */
@Composable
internal fun RafflesScreen(
    viewModel: RafflesViewModel = koinViewModel(),
    partners: BonusPlusHeaderPartners,
    onNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Subscribes to the Orbit container's state, so each new state emission recomposes the content
    // below.
    val state by viewModel.collectAsState()

    // Because it is keyed on Unit, this runs each time the screen enters the composition and not
    // on recomposition, so returning to the screen sends the reset again before the banners report
    // visibility.
    LaunchedEffect(Unit) { viewModel.process(RafflesViewAction.ResetBannersTracker) }

    // Side effects arrive one at a time, separate from state, so a navigation request is handled
    // once rather than replayed on recomposition; it is forwarded unchanged to the caller.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is RafflesSideEffect.OnNavigationAction -> {
                onNavigationAction(sideEffect.action)
            }
        }
    }

    // Each callback maps to exactly one view action; the banner visibility callback passes
    // componentName on as the action's place.
    RafflesScreenContent(
        state = state,
        partners = partners,
        onRetryClick = { viewModel.process(RafflesViewAction.OnRetryClick) },
        onPartnerClick = { viewModel.process(RafflesViewAction.OnPartnerClick(id = it)) },
        onPartnerMoreClick = { viewModel.process(RafflesViewAction.OnPartnerMoreClick) },
        onBannerClick = { viewModel.process(RafflesViewAction.OnBannerClick(banner = it)) },
        onAdClick = { viewModel.process(RafflesViewAction.OnAdClick(id = it)) },
        onFabClick = { viewModel.process(RafflesViewAction.OnFabClick) },
        onBannerVisibilityChange = { banner, isVisible, componentName ->
            viewModel.process(
                RafflesViewAction.OnBannerVisibilityChange(
                    banner = banner,
                    isVisible = isVisible,
                    place = componentName,
                )
            )
        },
    )
}

/**
 * Every parameter has a default, so callers and the preview may omit any callback, and a null
 * partners value simply drops the partner block.
 */
@Composable
private fun RafflesScreenContent(
    state: RafflesScreenState = RafflesScreenState(ScreenState.None),
    partners: BonusPlusHeaderPartners? = null,
    onRetryClick: () -> Unit = {},
    onPartnerClick: (Long) -> Unit = {},
    onPartnerMoreClick: () -> Unit = {},
    onBannerClick: (BannerResponse) -> Unit = {},
    onAdClick: (Long?) -> Unit = {},
    onFabClick: () -> Unit = {},
    onBannerVisibilityChange: (BannerResponse, isVisible: Boolean, componentName: String) -> Unit = { _, _, _ -> },
) {
    // The list and button are given as content, and retry is wired to the retry action;
    // Modifier.align with a two-axis Alignment below means this content runs in a Box scope, so
    // the button overlays the list. Inside it, derivedStateOf recomposes readers only when the
    // boolean flips, not on every scrolled pixel.
    ScreenStateView(
        modifier = Modifier.fillMaxSize(),
        state = state.screenState,
        onRetry = onRetryClick,
        content = {
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            // The scroll-to-top button appears once the list is scrolled past the first item
            val isFabVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // RafflesScreen always passes a non-null value, so there the block is always the
                // first item; only the defaults or a null argument leave it out, which makes the
                // first raffle item index 0.
                partners?.let {
                    // The contentType lets LazyColumn reuse item compositions only among items of
                    // the same type.
                    item(contentType = "PartnerBlock") {
                        PartnerBlock(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            sectionTitle = it.title,
                            partnerItemList = it.elements,
                            onPartnerItem = onPartnerClick,
                            openAllPartners = onPartnerMoreClick
                        )
                    }
                }

                // Each entry becomes its own lazy item in list order; entries that are not
                // RafflesData.Raffle add no item at all.
                state.data.forEach { data ->
                    when (data) {
                        is RafflesData.Raffle -> {
                            item(contentType = "RafflesData.Raffle") {
                                // The raffle's single item is wrapped in a one-element list, so
                                // every raffle is drawn as its own banner block. The first lambda
                                // overlays content on a banner, and the second tags each
                                // visibility change with "bonus_plus_raffle" before it reaches the
                                // view model.
                                Banners(
                                    data.blockRatio,
                                    data.itemRatio,
                                    listOf(data.item),
                                    data.imageSymname,
                                    true,
                                    onBannerClick,
                                    { banner ->
                                        if (banner.ordCreative != null) {
                                            // The ORD creative label is drawn in the banner's
                                            // top-end corner only when the banner carries one, and
                                            // its click reports the banner's ad id, which may be
                                            // null.
                                            OrdCreativeColumn(
                                                Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(top = 8.dp, end = 8.dp),
                                                banner.ordCreative,
                                                4.dp,
                                                onAdClick = onAdClick
                                            )
                                        }
                                    },
                                    { banner, isVisible ->
                                        onBannerVisibilityChange(banner, isVisible, "bonus_plus_raffle")
                                    }
                                )
                            }
                        }
                    }
                }
            }

            val density = LocalDensity.current

            AnimatedVisibility(
                visible = isFabVisible,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = slideInVertically(initialOffsetY = { density.run { 50.dp.toPx() }.toInt() }) + scaleIn(),
                exit = slideOutVertically(targetOffsetY = { density.run { 50.dp.toPx() }.toInt() }) + scaleOut(),
            ) {
                // The click is reported to the view model first, and then the list animates to
                // index 0 in the remembered scope. Once firstVisibleItemIndex is back to 0, the
                // button slides and scales out. The 50.dp offset is turned into pixels with the
                // current density; at density 2.0 it is 100 px.
                FloatingActionButton(
                    onClick = {
                        onFabClick()
                        coroutineScope.launch { listState.animateScrollToItem(0) }
                    },
                    modifier = Modifier
                        .padding(20.dp)
                        .height(44.dp),
                    shape = CircleShape,
                    containerColor = Blue_254EFC,
                    contentColor = Color.White,
                ) {
                    // The arrow icon is the button's only content.
                    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                }
            }
        }
    )
}

/**
 * Studio preview of the content alone, without Koin or a view model.
 */
@Composable
@Preview
private fun RafflesScreenContentPreview() {
    // The None screen state with four partner cards that have no logos shows the partner block;
    // all callbacks do nothing.
    RafflesScreenContent(
        state = RafflesScreenState(ScreenState.None),
        partners = BonusPlusHeaderPartners(
            title = "Партнеры",
            elements = listOf(
                PartnerCardMicro(
                    id = 0,
                    name = "Элемент 1",
                    logo = null
                ),
                PartnerCardMicro(
                    id = 1,
                    name = "Элемент 2",
                    logo = null
                ),
                PartnerCardMicro(
                    id = 2,
                    name = "Элемент 3",
                    logo = null
                ),
                PartnerCardMicro(
                    id = 3,
                    name = "Элемент 4",
                    logo = null
                )
            )
        ),

        onRetryClick = {},
        onPartnerClick = {},
        onPartnerMoreClick = {},
        onBannerClick = {},
        onAdClick = {},
        onFabClick = {},
        onBannerVisibilityChange = { banner, isVisible, componentName -> }
    )
}
