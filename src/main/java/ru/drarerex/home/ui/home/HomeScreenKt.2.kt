/*
 * Builds the home screen in Compose. HomeScreen wraps the content in a Scaffold that owns the
 * floating button and a snackbar host. HomeScreenContent collects the view model's state flows and
 * picks one of three views: an error screen, a loading spinner, or a toolbar above a lazy list of
 * cards, banner slots and a swap grid. Taps flow back out through callbacks. Status-id picks call
 * setStatusId, banner clicks and impressions go to BannerComposeViewModel with a position string,
 * and link swaps become snackbar messages through the onShowMessage lambda that HomeScreen builds.
 */
package ru.drarerex.home.ui.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Link
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.YandexInlineBanner
import ru.drarerex.home.model.HomeCardItem

@Composable
fun HomeScreen(
    homeComposeViewModel: HomeComposeViewModel = koinInject(),
    bannerComposeViewModel: BannerComposeViewModel = koinInject(),
    fab: @Composable () -> Unit = {},
) {
    // Remembered, so queued snackbars and the one being shown survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar is a suspend call, so it needs a scope. This one is tied to the composition and
    // is cancelled when HomeScreen leaves it.
    val snackbarScope = rememberCoroutineScope()
    Scaffold(
        floatingActionButton = fab,
        floatingActionButtonPosition = FabPosition.End,
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { contentPadding ->
        HomeScreenContent(
            modifier = Modifier.padding(contentPadding),
            homeComposeViewModel = homeComposeViewModel,
            bannerComposeViewModel = bannerComposeViewModel,
            onShowMessage = { message ->
                snackbarScope.launch {
                    // Each message gets its own coroutine. SnackbarHostState shows them one at a
                    // time, so a second message waits until the first is dismissed.
                    snackbarHostState.showSnackbar(message)
                }
            }
        )
    }
}

/**
 * Reads every screen flow with collectAsStateWithLifecycle, so collection pauses while the
 * lifecycle is below STARTED. Recomposes whenever any of those values changes.
 */
@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    homeComposeViewModel: HomeComposeViewModel,
    bannerComposeViewModel: BannerComposeViewModel,
    onShowMessage: (String) -> Unit,
) {
    // Lambdas stored in lazy items read these State holders when they are invoked, so they always
    // reach the latest callback and view model, even if the items were not recomposed.
    val currentOnShowMessage by rememberUpdatedState(onShowMessage)
    val currentBannerComposeViewModel by rememberUpdatedState(bannerComposeViewModel)

    val loading by homeComposeViewModel.loading.collectAsStateWithLifecycle()
    val selectedId by homeComposeViewModel.statusId.collectAsStateWithLifecycle()
    val cardsAndButtons by homeComposeViewModel.cardsAndButtons.collectAsStateWithLifecycle()
    val profile by homeComposeViewModel.profile.collectAsStateWithLifecycle()
    val yandexNativeBanners by homeComposeViewModel.yandexNativeBanners.collectAsStateWithLifecycle()
    val gtBanners by homeComposeViewModel.gtBanners.collectAsStateWithLifecycle()
    val screenError by homeComposeViewModel.screenError.collectAsStateWithLifecycle()
    val isDebug by homeComposeViewModel.isDebug.collectAsStateWithLifecycle()

    // Only the bottom edge is inset, by CoreUi.dimens.rbs. This leaves room under the last list
    // item, and the other edges get zero.
    val windowInsets = WindowInsets(
        left = 0.dp,
        top = 0.dp,
        right = 0.dp,
        bottom = CoreUi.dimens.rbs
    )

    Column {
        // A non-null error takes priority. Both branches below also check screenError == null, so
        // the spinner and the content never appear next to the error.
        screenError?.let {
            ErrorScreen(
                errorEntity = it,
                needShowCloseButton = false,
                onSoftUpdateSkipped = { },
                onUpdateButtonClick = { url ->
                    AnalyticsService.invoke().sendAppUpdateButtonClicked()
                },
                onCloseClick = { },
            )
        }

        // The spinner shows only while loading and there is no error. If loading is false and an
        // error exists, the error screen is the only thing drawn.
        if (loading && screenError == null) {
            Loading()
        }

        if (!loading && screenError == null) {
            Toolbar(
                profile = profile,
                isDebug = isDebug,
                onSettingsClicked = { },
                onSupportClicked = { },
                onRateAppClicked = { }
            )

            Box {
                LazyColumn(
                    modifier = modifier
                        .windowInsetsPadding(windowInsets),
                ) {
                    // This item is emitted even when cardsAndButtons is empty, in which case it
                    // draws nothing.
                    item {
                        if (cardsAndButtons.isNotEmpty()) {
                            CardsAndButtons(
                                list = cardsAndButtons,
                                selectedId = selectedId,
                                onIdSelected = { homeComposeViewModel.setStatusId(it) },
                                onLinkClick = { openLink(it) }
                            )
                        }
                    }
                    // Map lookups may miss. A missing Yandex key gives null and skips that slot,
                    // and a missing banner key falls back to an empty list, which BannersBlock
                    // also skips.
                    item {
                        BannersBlock(
                            yandex1 = yandexNativeBanners[YandexNativeBudget.TOP_FIRST],
                            gt1 = gtBanners[BannerObjectBudget.TOP_FIRST] ?: listOf(),
                            yandex2 = yandexNativeBanners[YandexNativeBudget.TOP_SECOND],
                            gt2 = gtBanners[BannerObjectBudget.TOP_SECOND] ?: listOf(),
                            yandex3 = yandexNativeBanners[YandexNativeBudget.TOP_THIRD],
                            gt3 = gtBanners[BannerObjectBudget.TOP_THIRD] ?: listOf(),
                            onIdSelected = { homeComposeViewModel.setStatusId(it) },
                            onBannerClick = { banner, position -> currentBannerComposeViewModel.bannerClicked(banner, position) },
                            onBannerShown = { banner, first, position -> currentBannerComposeViewModel.bannerShown(banner, first, position) }
                        )
                    }
                    // Fed from the same TOP_SECOND list that is passed to BannersBlock as gt2.
                    item {
                        CardBlockWithSwap(
                            list = gtBanners[BannerObjectBudget.TOP_SECOND] ?: listOf(),
                            onIdSelected = { homeComposeViewModel.setStatusId(it) },
                            onLinkClick = { openLink(it) },
                            onLinkSwap = { link -> currentOnShowMessage(link.text.orEmpty()) }
                        )
                    }
                }
            }


        }
    }
}

/**
 * Branches on appErrors?.error. When appErrors is null, the else branch runs and shows a generic
 * error page with errorEntity.message. USER_NOT_ACTIVE deliberately renders nothing.
 */
@Composable
private fun ErrorScreen(
    errorEntity: ErrorEntity,
    needShowCloseButton: Boolean,
    onSoftUpdateSkipped: () -> Unit,
    onUpdateButtonClick: (String) -> Unit,
    onCloseClick: () -> Unit,
) {
    // A null softUpdate flag reads as false through orFalse, which gives the hard-update path.
    when (errorEntity.appErrors?.error) {
        AppErrors.APP_UPDATE -> {
            UpdatesScreen(
                softUpdate = errorEntity.appErrors?.softUpdate.orFalse(),
                needShowCloseButton = needShowCloseButton,
                onSoftUpdateSkipped = onSoftUpdateSkipped,
                onCloseClick = onCloseClick,
                onUpdateButtonClick = { url ->
                    onUpdateButtonClick(url)
                }
            )
        }
        // The splash variant gets the update URL straight from appErrors, and it may be null.
        AppErrors.SPLASH -> SplashScreen(
            updateUrl = errorEntity.appErrors?.url,
            onUpdateButtonClick = { url ->
                onUpdateButtonClick(url)
            }
        )
        AppErrors.USER_NOT_ACTIVE -> {
        }
        else -> {
            // The back action exists only when needShowCloseButton is true. Otherwise onBackClick
            // is null.
            BaseScreen(
                title = Strings.error(),
                text = errorEntity.message,
                type = BaseScreenType.ERROR,
                onBackClick = if (needShowCloseButton) onCloseClick else null,
            )
        }
    }
}

/**
 * Reserves a fixed 256dp-tall full-width area, so the spinner sits in a stable block instead of
 * collapsing to its own size.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().height(256.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(CoreUi.dimens.l)
        )
    }
}

/**
 * Draws the app bar. The modifier background switches to CoreUi.colors.misc.promo when isDebug is
 * true, while containerColor stays the default background.
 */
@Composable
private fun Toolbar(
    profile: Profile?,
    isDebug: Boolean,
    onSettingsClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onRateAppClicked: (profile: Profile) -> Unit,
) {
    val background = CoreUi.colors.background.default
    // The action buttons are laid out in this order: rate-app (only with a profile whose flag is
    // true), then one support button for CHAT or PHONE, then the always-present notifications
    // button.
    TopAppBar(
        modifier = Modifier.ifElse(
            isDebug,
            ifTrue = { modifier -> modifier.background(CoreUi.colors.misc.promo) },
            ifFalse = { modifier -> modifier.background(background) }
        ),
        containerColor = background,
        title = {
            Image(
                painter = banking_app_logo(),
                contentDescription = null,
                modifier = Modifier.height(CoreUi.dimens.l).noClickable()
            )
        },
        actions = {
            if (profile != null && profile.needToShowRateAppButton.orFalse()) {
                // The rate-app button is shown only when needToShowRateAppButton is true. Its end
                // padding is added only when needToShowRateAppButton is true, and null counts as false.
                Button(
                    modifier = Modifier.applyIf(
                        profile.needToShowRateAppButton.orFalse(),
                        ifTrue = { padding(end = CoreUi.dimens.s) }
                    ),
                    icon = message_writing(),
                    color = CoreUi.buttonColors.accentPrimaryOnSecondary,
                    onClick = { onRateAppClicked.invoke(profile) }
                )
            }
            if (profile?.supportType != null) {
                // Only CHAT and PHONE produce a support button, and any other supportType shows
                // none. Both branches build the same button and call the same onSupportClicked.
                // Their end padding depends on the rate-app flag, not on supportType.
                if (profile.supportType == SupportChannel.CHAT) {
                    Button(
                        modifier = Modifier.applyIf(
                            (profile.needToShowRateAppButton.orFalse()),
                            ifTrue = { padding(end = CoreUi.dimens.s) }
                        ),
                        icon = support_agent(),
                        color = CoreUi.buttonColors.accentPrimaryOnSecondary,
                        onClick = onSupportClicked
                    )
                } else if (profile.supportType == SupportChannel.PHONE) {
                    Button(
                        modifier = Modifier.applyIf(
                            profile.needToShowRateAppButton.orFalse(),
                            ifTrue = { padding(end = CoreUi.dimens.s) }
                        ),
                        icon = support_agent(),
                        color = CoreUi.buttonColors.accentPrimaryOnSecondary,
                        onClick = onSupportClicked
                    )
                }
            }
            Button(
                icon = notifications(),
                color = CoreUi.buttonColors.accentPrimaryOnSecondary,
                onClick = onSettingsClicked
            )
        }
    )
}

/**
 * Interleaves up to three Yandex inline banners with three carousels in the order yandex1, gt1,
 * yandex2, gt2, yandex3, gt3. Absent slots are not emitted, so spacedBy(16.dp) adds gaps only
 * between slots that are actually present.
 */
@Composable
private fun BannersBlock(
    yandex1: BannerYandex?,
    gt1: List<BannerResponse>,
    yandex2: BannerYandex?,
    gt2: List<BannerResponse>,
    yandex3: BannerYandex?,
    gt3: List<BannerResponse>,
    onIdSelected: (Long) -> Unit,
    onBannerClick: (BannerResponse, String) -> Unit,
    onBannerShown: (BannerResponse, first: Boolean,position: String) -> Unit
) {
    // The background is transparent and only the 16dp vertical padding shows, so the rounded shape
    // has no visible effect.
    Column(
        modifier = Modifier
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each Yandex slot is drawn only when its banner is non-null.
        if (yandex1 != null) {
            YandexInlineBanner(banner = yandex1)
        }
        // Each carousel is drawn only when its list is non-empty. Its click and auto-scroll
        // callbacks pass the same position string, "home_bottom_first" here, so clicks and
        // impressions are reported under one slot name.
        if (gt1.isNotEmpty()) {
            Banners(
                maxSize = DashboardRatio(375, 106),
                minSize = DashboardRatio(343, 106),
                list = gt1,
                analyticSourceName = "343\u0445106",
                autoScroll = true,
                onClick = {
                    onBannerClick.invoke(it, "home_bottom_first")
                },
                content = {
                    if (it.ordCreative != null) {
                        // The overlay is drawn only for banners whose ordCreative is non-null. It
                        // is pinned 8dp from the top-right corner, and its id picks reach
                        // onIdSelected.
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            ordCreative = it.ordCreative,
                            spacing = 4.dp,
                            onIdSelection = onIdSelected
                        )
                    }
                },
                onAutoScrolledPage = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_first")
                }
            )
        }
        // Second Yandex slot, placed between the first and second carousels.
        if (yandex2 != null) {
            YandexInlineBanner(banner = yandex2)
        }
        // Second carousel. Its width range is 168 to 375 for a 134 height, and it reports as
        // "home_bottom_second".
        if (gt2.isNotEmpty()) {
            Banners(
                maxSize = DashboardRatio(375, 134),
                minSize = DashboardRatio(168, 134),
                list = gt2,
                analyticSourceName = "168\u0445134",
                autoScroll = true,
                onClick = {
                    onBannerClick.invoke(it, "home_bottom_second")
                },
                content = {
                    if (it.ordCreative != null) {
                        // Same top-right overlay as in the first carousel.
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            ordCreative = it.ordCreative,
                            spacing = 4.dp,
                            onIdSelection = onIdSelected
                        )
                    }
                },
                onAutoScrolledPage = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_second")
                }
            )
        }
        // Third Yandex slot, drawn just before the last carousel.
        if (yandex3 != null) {
            YandexInlineBanner(banner = yandex3)
        }
        // Third carousel. Its width range is 343 to 375 for a 142 height, and it reports its
        // clicks and impressions as "home_bottom_raffle".
        if (gt3.isNotEmpty()) {
            Banners(
                maxSize = DashboardRatio(375, 142),
                minSize = DashboardRatio(343, 142),
                list = gt3,
                analyticSourceName = "343\u0445142",
                autoScroll = true,
                onClick = {
                    onBannerClick.invoke(it, "home_bottom_raffle")
                },
                content = {
                    if (it.ordCreative != null) {
                        // Same top-right overlay again, for the last carousel.
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            ordCreative = it.ordCreative,
                            spacing = 4.dp,
                            onIdSelection = onIdSelected
                        )
                    }
                },
                onAutoScrolledPage = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_raffle")
                }
            )
        }
    }
}

/**
 * Shows the first card as a full-height lead column, followed by the remaining cards in a
 * three-row horizontal grid.
 */
@Composable
private fun CardBlockWithSwap(
    list: List<HomeCardItem>,
    onIdSelected: (Long) -> Unit,
    onLinkClick: (Link) -> Unit,
    onLinkSwap: (Link) -> Unit,
) {
    // An empty list returns before any layout, so nothing is drawn and no grid space is taken.
    val item = list.firstOrNull() ?: return

    // Everything after the lead card. For example, with 5 cards the lead fills column one, cards
    // 2–4 fill column two, and card 5 starts column three.
    val list1 = list.drop(1)
    // Both tweens are remembered so every card gets the same spec instances across recompositions
    // rather than new ones each time.
    val firstAnimationSpec = remember { tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing) }
    val secondAnimationSpec = remember { tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing) }

    // Fixed(3) means maxLineSpan is 3, so the lead item below covers all three rows. The 176dp
    // height is shared by three rows with two 8dp gaps.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(3),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(176.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first card takes the whole column, the rest fill the grid rows
        item(
            key = "main_${item.id}",
            span = { GridItemSpan(maxLineSpan) }
        ) {
            // The lead card gets no swapItem and no onIdSelected, so it uses CardWithSwap's
            // defaults for those.
            CardWithSwap(
                item = item,
                firstAnimationSpec = firstAnimationSpec,
                secondAnimationSpec = secondAnimationSpec,
                onLinkClick = onLinkClick,
                onLinkSwap = onLinkSwap
            )
        }
        // The plain id keys stay distinct from the lead card's "main_" string key, so the lead
        // item never collides with another item's key. Each of these cards gets the lead item as
        // its swapItem.
        items(
            items = list1,
            key = { it.id }
        ) { cardItem ->
            CardWithSwap(
                item = cardItem,
                swapItem = item,
                firstAnimationSpec = firstAnimationSpec,
                secondAnimationSpec = secondAnimationSpec,
                onIdSelected = onIdSelected,
                onLinkClick = onLinkClick,
                onLinkSwap = onLinkSwap
            )
        }
    }
}
