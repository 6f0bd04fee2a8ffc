/*
 * Renders the services tab of the bonus section. ServicesScreen reads state from a
 * ServicesViewModel and passes navigation side effects up to its caller. Every tap, retry and
 * banner-visibility callback becomes a ServicesViewAction sent through model.process.
 * ServicesScreenContent puts a LazyColumn inside ScreenStateView: an optional partner block first,
 * then one row per ServicesData element, either a two-tile service row or a big banner carousel. A
 * floating button appears once the list has scrolled past its first item, and it scrolls the list
 * back to the top.
 */
package ru.drarerex.bonus_plus.ui.tabs.services

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.ui.compose.PartnerBlock
import ru.drarerex.bonus_plus.ui.model.ServicesData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.BonusPlusService
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView

/**
 * Stateful entry point. The view model defaults to a Koin-provided instance. partners comes from
 * the caller, not from the view model state, so the caller alone decides whether the partner block
 * is shown.
 */
@Composable
internal fun ServicesScreen(
    model: ServicesViewModel = koinViewModel(),
    partners: BonusPlusHeaderPartners?,
    onNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Delegated state: each new state the view model emits recomposes the content below.
    val state by model.collectAsState()

    // Keyed on Unit, so the reset runs once when this composable enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.process(ServicesViewAction.ResetBannersTracker)
    }

    // The when has a single branch, so OnNavigationAction is the only effect handled here, and its
    // action is passed on unchanged.
    model.collectSideEffect { effect ->
        when (effect) {
            is ServicesSideEffect.OnNavigationAction -> {
                onNavigationAction(effect.action)
            }
        }
    }

    // Each callback only wraps its arguments in the matching ServicesViewAction. All decisions
    // about the action are left to model.process.
    ServicesScreenContent(
        state = state,
        partners = partners,
        onRetryClick = {
            model.process(ServicesViewAction.OnRetryClick)
        },
        onPartnerClick = {
            model.process(ServicesViewAction.OnPartnerClick(it))
        },
        onPartnerMoreClick = {
            model.process(ServicesViewAction.OnPartnerMoreClick)
        },
        onLinkClick = {
            model.process(ServicesViewAction.OnLinkClick(it))
        },
        onBannerClick = {
            model.process(ServicesViewAction.OnBannerClick(it))
        },
        onAdClick = {
            model.process(ServicesViewAction.OnAdClick(it))
        },
        onFabClick = {
            model.process(ServicesViewAction.OnFabClick)
        },
        onBannerVisibilityChange = { banner, isVisible, section ->
            model.process(ServicesViewAction.OnBannerVisibilityChange(banner, isVisible, section))
        },
    )
}

/**
 * Stateless rendering. Every parameter has a default, so the preview can call it with only state
 * and partners.
 */
@Composable
private fun ServicesScreenContent(
    state: ServicesScreenState = ServicesScreenState(screenState = ScreenState.None),
    partners: BonusPlusHeaderPartners? = null,
    onRetryClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onPartnerClick: (Long) -> Unit = {},
    onPartnerMoreClick: () -> Unit = {},
    onLinkClick: (Link?) -> Unit = {},
    onBannerClick: (BannerResponse) -> Unit = {},
    onAdClick: (Long?) -> Unit = {},
    onFabClick: () -> Unit = {},
    onBannerVisibilityChange: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
) {
    // The content lambda runs inside ScreenStateView for state.screenState. Its receiver supplies
    // align, which is used further down to pin the button to the bottom end.
    ScreenStateView(
        modifier = Modifier.fillMaxSize(),
        state = state.screenState,
        onRetry = onRetryClick
    ) {
        // One list state is shared by the LazyColumn, the Paginator and the button. Scrolling,
        // load-more detection and scroll-to-top therefore all act on the same position.
        val listState = rememberLazyListState()
        // This scope is tied to this composition. The button's click handler needs it to launch
        // the suspending scroll.
        val coroutineScope = rememberCoroutineScope()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // offset change. For example, index 0 gives false and index 1 gives true.
        val isPaginatorVisible by remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 0
            }
        }

        // Items are spaced 16dp apart, and the bottom padding keeps the last item 16dp from the
        // list's end.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // The partner block is added as the first item only when partners is non-null. Inside
            // the item, partners is smart-cast because it is a function parameter.
            partners?.let {
                item(
                    contentType = "PartnerBlock"
                ) {
                    PartnerBlock(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        sectionTitle = partners.title,
                        partnerItemList = partners.elements,
                        onPartnerItem = {
                            onPartnerClick(it)
                        },
                        openAllPartners = {
                            onPartnerMoreClick()
                        }
                    )
                }
            }

            // Each element yields at most one item, in list order. Items get a contentType but no
            // key, so Compose can reuse compositions between items of the same kind.
            state.data.forEach { element ->
                when (element) {
                    is ServicesData.Service -> {
                        // A Service element always yields exactly one row. Its second tile may be
                        // absent.
                        item(
                            contentType = "ServicesData.Service"
                        ) {
                            ServicePair(
                                first = element.first,
                                second = element.second,
                                onLinkClick = onLinkClick
                            )
                        }
                    }

                    is ServicesData.BigBanners -> {
                        // BigBanners only marks a position in data; the banners themselves come
                        // from state.bigBanners. If that list is empty, the marker produces no
                        // item and therefore no extra 16dp gap.
                        if (state.bigBanners.isNotEmpty()) {
                            item(contentType = "ServicesData.BigBanners") {
                                // The carousel uses separate ratios for portrait (375 by 106) and
                                // landscape (343 by 106) and scrolls automatically. Visibility
                                // changes are passed on with the fixed section name
                                // bonus_plus_services_middle added.
                                Banners(
                                    portraitRatio = DashboardRatio(
                                        width = 375,
                                        height = 106
                                    ),
                                    landscapeRatio = DashboardRatio(
                                        width = 343,
                                        height = 106
                                    ),
                                    list = state.bigBanners,
                                    imageKey = "343\u0445106",
                                    autoScroll = true,
                                    onBannerClick = onBannerClick,
                                    bannerContent = {
                                        if (it.ordCreative != null) {
                                            // The creative column is drawn over the banner's
                                            // top-end corner, inset 8dp. It appears only for
                                            // banners whose ordCreative is non-null, and its
                                            // clicks go to onAdClick.
                                            OrdCreativeColumn(
                                                modifier = Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(top = 8.dp, end = 8.dp),
                                                creative = it.ordCreative,
                                                spacing = 4.dp,
                                                onAdClick = onAdClick
                                            )
                                        }
                                    },
                                    onBannerVisibilityChange = { banner, isVisible ->
                                        onBannerVisibilityChange(
                                            banner,
                                            isVisible,
                                            "bonus_plus_services_middle"
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // The Paginator gets the shared list state and calls onLoadMore from its trailing lambda.
        Paginator(listState = listState) {
            onLoadMore()
        }

        // Density is read during composition because the offset lambdas below are not composable
        // and cannot read LocalDensity themselves.
        val density = LocalDensity.current

        // The button is visible while isPaginatorVisible is true. On enter it slides up from 50dp
        // below its resting place while scaling in; on exit it slides back down while scaling out.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd),
            visible = isPaginatorVisible,
            enter = slideInVertically(
                initialOffsetY = {
                    with(density) {
                        // This converts 50dp to whole pixels. On a screen with density 2.0 that is
                        // 100 px, and the positive value places the start below the final
                        // position.
                        50.dp.toPx().toInt()
                    }
                }
            ) + scaleIn(),
            exit = slideOutVertically(
                targetOffsetY = {
                    with(density) {
                        50.dp.toPx().toInt()
                    }
                }
            ) + scaleOut(),
        ) {
            // onFabClick is reported before the scroll is launched. When the list reaches index 0,
            // isPaginatorVisible turns false and the button animates out.
            FloatingActionButton(
                modifier = Modifier
                    .padding(20.dp)
                    .size(44.dp),
                shape = CircleShape,
                containerColor = Blue_254EFC,
                contentColor = Color.White,
                onClick = {
                    onFabClick()
                    coroutineScope.launch {
                        // animateScrollToItem suspends until the animation finishes, which is why
                        // it runs in the coroutine scope and not directly in onClick.
                        listState.animateScrollToItem(0)
                    }
                },
                content = {
                    Text(
                        text = stringResource(ru.drarerex.core_ui.R.string.top_of_list),
                        style = GorodTextStyle.h6,
                        color = Color.White
                    )
                }
            )
        }
    }
}

/**
 * A square service tile. The RowScope receiver is required for weight, which makes the tiles in a
 * row share its width equally.
 */
@Composable
private fun RowScope.ServiceItem(
    title: String,
    image: String?,
    noteSmall: String?,
    noteLarge: String?,
    onClick: () -> Unit
) {
    // weight fixes the width first, and aspectRatio(1f) then makes the height equal to that width.
    // The whole tile is the click target.
    Box(
        modifier = Modifier
            .weight(1f)
            .aspectRatio(1f)
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(16.dp)
            )
            .clickableNoRipple {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The image is anchored to the bottom-end corner. The clip rounds only that corner, so it
        // follows the tile's 16dp rounded background there.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .clip(RoundedCornerShape(bottomEnd = 16.dp)),
            model = image,
            contentDescription = null
        )

        // Padding is applied on the start, top and end only; the 5dp spacer at the end takes the
        // place of bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = GorodTextStyle.h7
            )

            // This weighted spacer takes all free height, so the title stays at the top and both
            // notes sit at the bottom of the tile.
            Spacer(modifier = Modifier.weight(1f))

            // Built once per tile because remember has no keys. The map key "bonus" must equal the
            // id passed to appendInlineContent, or no icon is drawn. The placeholder is 9sp square
            // and vertically centred on the text.
            val inlineContent = remember {
                mapOf(
                    "bonus" to InlineTextContent(
                        Placeholder(
                            width = 9.sp,
                            height = 9.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Icon(
                            painter = painterResource(ru.drarerex.bonus_plus.R.drawable.ic_bonus_small),
                            contentDescription = null,
                            tint = Color.Black
                        )
                    }
                )
            }

            // When noteSmall is null, no small-note text is composed.
            noteSmall?.let {
                Text(
                    text = buildAnnotatedString {
                        // The first bonus sign is shown as the inline bonus icon
                        val index = it.indexOf("\u24b7")
                        // Only the first occurrence is replaced; later ones stay as text. For
                        // example, with an 8-character note whose sign is at index 7, the first 7
                        // characters are appended, then the icon, and nothing follows.
                        if (index != -1) {
                            append(it.substring(0, index))
                            appendInlineContent("bonus")
                            // When the sign is the last character, substring(index + 1) would be
                            // empty, so this check only skips appending an empty string.
                            if (index < it.length - 1) {
                                append(it.substring(index + 1))
                            }
                        } else {
                            // With no sign in the note, the text is shown unchanged.
                            append(it)
                        }
                    },
                    inlineContent = inlineContent,
                    style = GorodTextStyle.p9
                )
            }

            // The large note uses a fixed 30sp medium black style, not one of the GorodTextStyle
            // styles.
            noteLarge?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 36.sp
                    )
                )
            }

            // A small gap between the last note and the tile's bottom edge.
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

/**
 * Lays out one row of up to two tiles with 16dp between them and 16dp side margins. Each tile's
 * click passes that service's link, which may be null, to onLinkClick.
 */
@Composable
private fun ServicePair(
    first: BonusPlusService,
    second: BonusPlusService?,
    onLinkClick: (Link?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        ServiceItem(
            title = first.name,
            image = first.image,
            noteSmall = first.noteSmall,
            noteLarge = first.noteLarge,
            onClick = {
                onLinkClick(first.link)
            }
        )

        // When second is null, the first tile must still keep half the row width.
        if (second != null) {
            ServiceItem(
                title = second.name,
                image = second.image,
                noteSmall = second.noteSmall,
                noteLarge = second.noteLarge,
                onClick = {
                    onLinkClick(second.link)
                }
            )
        } else {
            // This empty box has the same weight and aspect ratio as a tile. It holds the second
            // half of the row, so the first tile stays square and half-width.
            Box(modifier = Modifier.weight(1f).aspectRatio(1f))
        }
    }
}

/**
 * Sample data for the content. The first row has two tiles, and its small note contains the sign,
 * so the inline icon path is exercised. The second row has no second service, which exercises the
 * empty placeholder. The four partners fill the partner block.
 */
@Composable
private fun ServicesScreenContentPreview() {
    ServicesScreenContent(
        state = ServicesScreenState(
            screenState = ScreenState.None,
            data = listOf(
                ServicesData.Service(
                    first = BonusPlusService(
                        name = "Wi-Fi в метро без рекламы",
                        image = null,
                        noteSmall = "За 249 \u24b7",
                        noteLarge = "20%",
                        link = null,
                    ),
                    second = BonusPlusService(
                        name = "",
                        image = null,
                        noteSmall = null,
                        noteLarge = null,
                        link = null,
                    )
                ),
                ServicesData.Service(
                    first = BonusPlusService(
                        name = "",
                        image = null,
                        noteSmall = null,
                        noteLarge = null,
                        link = null,
                    ),
                    second = null
                )
            )
        ),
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
        )
    )
}
