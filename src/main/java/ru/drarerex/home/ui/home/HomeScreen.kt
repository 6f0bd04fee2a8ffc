/*
 * Builds the home screen in Jetpack Compose: a fixed header above a pull-to-refresh, vertically
 * scrolling column of stories, an optional tooltip, a white panel with the metro map, side drawer,
 * optional radio player and wallet cards, and then three banner slots. HomeScreen is the only
 * entry point that takes handlers. It passes them by position through HomeScreenContent and
 * MapCardsBlock into the leaf composables, whose parameter names often differ from the handler
 * they end up carrying. All data is read top-down from one HomeScreenState. The only local state
 * is the scroll position and the measured offset of the map-and-cards panel, which is used to
 * scroll that panel into view.
 */
package ru.drarerex.home.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.utils.formatDuration
import ru.drarerex.core.utils.formatTimeRange
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Yellow_FFDD00
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.PullToRefreshBox
import ru.drarerex.core_ui.compose.components.YandexInlineBanner
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.home.ui.metro_map.view.MetroMapView
import ru.drarerex.zhara_fm.ui.ZharaFmPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.home.R
import ru.drarerex.home.model.CurrencyType
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core_ui.compose.White_F2F3F7
import androidx.compose.ui.tooling.preview.Preview
import ru.drarerex.core.model.network.HomeCardInfo
import ru.drarerex.core.model.network.HomeTooltip
import ru.drarerex.core.model.network.HomeWallerMore
import ru.drarerex.core.model.network.HomeWalletCard
import ru.drarerex.core.model.network.HomeWalletCardButton
import ru.drarerex.core.model.network.HomeWalletCardTicket
import ru.drarerex.core.model.network.HomeWalletStatus
import ru.drarerex.core.model.network.HomeWalletStatusType
import ru.drarerex.core.model.network.HomeWalletType
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MessageType
import ru.drarerex.core.model.network.MetroMap
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.model.network.TrainingStyle
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.home.model.HomeCardItem
import ru.drarerex.home.model.HomeUserData
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import coil.compose.AsyncImage
import ru.drarerex.home.ui.home.compose.RightEdgeDrawer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.Blue_577BC8
import ru.drarerex.core_ui.compose.Grey_E4E6F1
import ru.drarerex.core_ui.compose.Purple_7D4EDD
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.Yellow_ffe249
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * Stacks a small white title over a large white value, 2dp apart. The BoxScope receiver lets the
 * caller align it inside a Box, and OtherCard uses that to place it at the bottom-start of an
 * expanded card.
 */
@Composable
private fun BoxScope.CardInfo(
    modifier: Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = title,
            style = GorodTextStyle.p9.copy(color = Color.White),
        )
        Text(
            text = value,
            style = GorodTextStyle.h2.copy(color = Color.White),
        )
    }
}

/**
 * A 24dp grey rounded square with the close icon centred, taking taps without a ripple. MapRoute
 * uses it to clear the built route.
 */
@Composable
private fun CloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(Grey_F2F3F7, RoundedCornerShape(6.dp))
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.pict_close_black_18),
            contentDescription = null,
        )
    }
}

/**
 * Draws a read-only field row. The 12dp horizontal padding applied before the background insets
 * the grey pill from both sides, and the 8dp start padding applied after it moves the bullet and
 * text inside the pill. It has no click handler, so taps fall through to the enclosing clickable,
 * which here is MapBlock's.
 */
@Composable
private fun FieldBlank(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .padding(horizontal = 12.dp)
            .background(Grey_F2F3F7, RoundedCornerShape(10.dp))
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Bullet point before the text
        Box(
            modifier = Modifier
                .size(5.dp)
                .clip(CircleShape)
                .background(Grey_707c9b),
        )
        Text(
            text = text,
            style = GorodTextStyle.h10.copy(color = Grey_707c9b),
        )
    }
}

/**
 * Puts the avatar on the left and, pushed to the right edge by the weighted spacer, the coin
 * amount, the bonus amount and the letter icon. HomeScreenContent fills coins from jettonBalance,
 * isAvatarActive from isLastLevel, and avatarLevel from levelNumber, which is 0 when there is no
 * user data.
 */
@Composable
private fun Header(
    avatarUrl: String,
    avatarName: String,
    coins: String,
    bonuses: String,
    avatarProgress: Float?,
    avatarLevel: Int,
    isAvatarActive: Boolean,
    hasUnreadMessages: Boolean,
    onAvatarClick: () -> Unit,
    onCurrencyClick: (CurrencyType) -> Unit,
    onMessagesClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arguments go to Avatar by position. onAvatarClick arrives through HomeScreenContent's
        // onNotificationsClick parameter, which carries HomeScreen's onProfileClick.
        Avatar(avatarUrl, avatarName, avatarProgress, avatarLevel, isAvatarActive, onAvatarClick)
        Spacer(modifier = Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Both amounts report through the single onCurrencyClick: COINS for the jetton balance
            // and BONUS for the bonus balance, so the receiver can tell which one was tapped.
            Amount(
                coins,
                painterResource(R.drawable.pict_jetton_circle_black_14),
                { onCurrencyClick(CurrencyType.COINS) },
            )
            Amount(
                bonuses,
                painterResource(R.drawable.pict_bonus_circle_black_14),
                { onCurrencyClick(CurrencyType.BONUS) },
            )
            // The letter icon switches to the trigger drawable while hasUnreadMessages is true,
            // and the Unspecified tint keeps the drawable's own colours. Its tap comes from
            // HomeScreenContent's onLevelClick, which carries HomeScreen's onNotificationClick.
            Icon(
                painter = painterResource(
                    if (hasUnreadMessages) R.drawable.pict_letter_trigger_black_20 else R.drawable.pict_letter_black_20,
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.White)
                    .padding(4.dp)
                    .clickableNoRipple(onMessagesClick),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Public entry point. Every handler defaults to a no-op and the state to
 * HomeScreenState(ScreenState.None), so the preview can pass state alone. Several handlers travel
 * under other names. onMapReady reaches MapRoute through onTempTroikaClick, MapCardsBlock's
 * onMapClick and MapBlock's onTertiaryAction. onDrawerOpen and onDrawerClose travel as
 * onAddCardClick and onCardsClick. onMenuSearchClearClick arrives as onAllMenuClick and reaches
 * the drawer in the onInputDone slot.
 */
@Composable
fun HomeScreen(
    state: HomeScreenState = HomeScreenState(ScreenState.None),
    onRetryClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onMapClick: () -> Unit = {},
    onMapResetClick: () -> Unit = {},
    onMapReady: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onCurrencyClick: (CurrencyType) -> Unit = {},
    onNotificationClick: () -> Unit = {},
    onStoryClick: (HomeStory) -> Unit = {},
    onTooltipConfirmClick: () -> Unit = {},
    onTooltipCloseClick: () -> Unit = {},
    onMenuSearch: (InputTextFieldState) -> Unit = {},
    onMenuSearchClearClick: () -> Unit = {},
    onMenuClick: (HomeMenu) -> Unit = {},
    onDrawerOpen: () -> Unit = {},
    onDrawerClose: () -> Unit = {},
    onCardSwap: (Long) -> Unit = {},
    onPlasticBottomActionCardMoreClick: (Link?) -> Unit = {},
    onVirtualBottomActionCardMoreClick: (Link?) -> Unit = {},
    onAdClick: (Long?) -> Unit = {},
    onAdButtonClick: (BannerResponse, String) -> Unit = { _, _ -> },
    onAdScroll: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
    onZharaFmPlayPauseClick: () -> Unit = {},
) {
    // Handlers reach HomeScreenContent by position, not in the order declared here (onProfileClick
    // follows onRetryClick; onRefresh comes fifth). Most share the type () -> Unit, so reordering
    // either list swaps handlers without a compile error. paddingValues carries only the
    // status-bar inset, so other system bars are not padded here.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = White_F2F3F7,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        HomeScreenContent(
            state,
            onRetryClick,
            onProfileClick,
            onCurrencyClick,
            onNotificationClick,
            onRefresh,
            onStoryClick,
            onTooltipConfirmClick,
            onTooltipCloseClick,
            onMapClick,
            onMapResetClick,
            onMapReady,
            onMenuSearch,
            onMenuSearchClearClick,
            onMenuClick,
            onCardSwap,
            onPlasticBottomActionCardMoreClick,
            onVirtualBottomActionCardMoreClick,
            onDrawerOpen,
            onDrawerClose,
            onAdClick,
            onAdButtonClick,
            onAdScroll,
            onZharaFmPlayPauseClick,
            paddingValues,
        )
    }
}

/**
 * Renders HomeScreen with hand-built sample data and no handlers. Because TROIKA is first in
 * cards, CardBlockWithSwap would expand the Troika card and put the three Gorod cards into one
 * collapsed row of three.
 */
@Preview
@Composable
private fun HomeScreenPreview() {
    // levelProgress is a fraction, here 0.7; level 3 is not the last one.
    val user = HomeUserData(
        avatar = "",
        name = "Имя",
        bonusBalance = "1303",
        jettonBalance = "759",
        levelProgress = .7f,
        levelNumber = 3,
        isLastLevel = false,
    )
    // Both stories share the same name. The first is not completed and the second is, so each
    // variant appears in the preview.
    val stubStories = listOf(
        HomeStory(
            id = 0,
            type = LinkType.HOME,
            name = "Кешбэк до 9% «в 36,6»",
            textColor = "#FF0000",
            completed = false,
            style = TrainingStyle.BG_IMAGE_PLAIN_COLOR,
            image = "",
        ),
        HomeStory(
            id = 1,
            type = LinkType.HOME,
            name = "Кешбэк до 9% «в 36,6»",
            textColor = "#1d1d1d",
            completed = true,
            style = TrainingStyle.BG_IMAGE_PLAIN_COLOR,
            image = "",
        ),
    )
    // The link is null, so this previews a tooltip with no link target.
    val tooltip = HomeTooltip(
        id = 1,
        body = "Баланс карты Тройка может отображаться неточно",
        messageType = MessageType.INFO,
        icon = "",
        ordCreative = null,
        link = null
    )

    // Three menu entries with ids 0 to 2 and no links. They are passed as menu, which
    // MapCardsBlock hands to RightEdgeDrawer as its second list. popularMenu is not set here.
    val menu = listOf(
        HomeMenu(
            id = 0,
            name = "1",
            image = "",
            link = null,
        ),
        HomeMenu(
            id = 1,
            name = "2",
            image = "",
            link = null,
        ),
        HomeMenu(
            id = 2,
            name = "3",
            image = "",
            link = null,
        ),
    )
    // This card has null info and no tickets, so it previews the wallet card with neither
    // block.
    val stubWallet = HomeWalletCard(
        title = "*098",
        subtitle = null,
        info = null,
        more = HomeWallerMore(
            title = "Подробнее",
            link = null,
        ),
        status = HomeWalletStatus(
            name = "1",
            type = HomeWalletStatusType.BLANK
        ),
        tickets = emptyList(),
        button = HomeWalletCardButton(
            label = "1",
            link = null,
        )
    )
    // Has one card for each of TROIKA, GOROD, GOROD_MOBILE and GOROD_SUBSCRIPTION, with ids 0 to
    // 3. Only the TROIKA card has a ticket. Only the GOROD cards carry info.
    val stubViewService = listOf(
        HomeCardItem(
            id = 0,
            type = HomeWalletType.TROIKA,
            card = HomeWalletCard(
                title = "Моя тройка",
                subtitle = null,
                info = null,
                more = HomeWallerMore(
                    title = "Подробнее",
                    link = null,
                ),
                status = HomeWalletStatus(
                    name = "На проверке",
                    type = HomeWalletStatusType.WAITING
                ),
                tickets = listOf(
                    HomeWalletCardTicket(
                        name = "Баланс",
                        value = "1234",
                        progress = null,
                    )
                ),
                button = HomeWalletCardButton(
                    label = "Пополнить",
                    link = null,
                )
            )
        ),
        HomeCardItem(
            id = 1,
            type = HomeWalletType.GOROD,
            card = HomeWalletCard(
                title = "*098",
                subtitle = null,
                info = HomeCardInfo(
                    title = "1",
                    value = "2",
                ),
                more = HomeWallerMore(
                    title = "1",
                    link = null,
                ),
                status = HomeWalletStatus(
                    name = "1",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    label = "1",
                    link = null,
                )
            )
        ),
        HomeCardItem(
            id = 2,
            type = HomeWalletType.GOROD_MOBILE,
            card = HomeWalletCard(
                title = "*098",
                subtitle = null,
                info = HomeCardInfo(
                    title = "1",
                    value = "2",
                ),
                more = HomeWallerMore(
                    title = "Подробнее",
                    link = null,
                ),
                status = HomeWalletStatus(
                    name = "На проверке",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    label = "1",
                    link = null
                )
            )
        ),
        HomeCardItem(
            id = 3,
            type = HomeWalletType.GOROD_SUBSCRIPTION,
            card = HomeWalletCard(
                title = "*098",
                subtitle = null,
                info = HomeCardInfo(
                    title = "1",
                    value = "2",
                ),
                more = HomeWallerMore(
                    title = "1",
                    link = null
                ),
                status = HomeWalletStatus(
                    name = "1",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    label = "1",
                    link = null
                )
            )
        )
    )
    // Only state is passed. With hasUnreadNotifications true the header would show the trigger
    // letter icon, and with tempTroika set the standalone Troika row would appear above the cards.
    HomeScreen(
        state = HomeScreenState(
            screenState = ScreenState.None,
            userData = user,
            hasUnreadNotifications = true,
            stories = stubStories,
            tooltip = tooltip,
            menu = menu,
            tempTroika = stubWallet,
            cards = stubViewService,
        ),
    )
}

// Shows the built route when there is one, otherwise the map placeholder image.
@Composable
private fun MapBlock(
    state: ScreenState,
    map: MetroMap?,
    routeName: String,
    startStation: MetroMapStation?,
    endStation: MetroMapStation?,
    route: MetroMapRoute?,
    onClick: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
) {
    // The 96dp end padding keeps the map clear of the right strip, where RightEdgeDrawer, composed
    // after this Box's sibling position, draws on top. The whole box is clickable, so taps on the
    // placeholder card also call onClick, which HomeScreenContent wires to HomeScreen's
    // onMapClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(274.dp)
            .padding(end = 96.dp)
            .clickableNoRipple(onClick),
    ) {
        // The map's own ScreenState (mapState) decides what ScreenStateView shows, independently
        // of the screen-level state, and no retry handler is given here.
        ScreenStateView(
            state = state,
        ) {
            // routeName is the state's svgMapRaw string, passed through MapCardsBlock's
            // mapImageUrl. A route is drawn only when that string is non-empty and a route exists.
            // A string of only spaces passes this test, but MapRoute's isNotBlank check then skips
            // the map view and only the bottom bar appears.
            if (routeName.isNotEmpty() && route != null) {
                // Handlers are reordered here. onTertiaryAction becomes MapRoute's onMapReady,
                // onClick becomes its onMapClick, and onSecondaryAction becomes its onClose.
                // HomeScreenContent fills these with onTempTroikaClick, onMapClick and
                // onRouteClearClick.
                MapRoute(routeName, startStation, endStation, route, onTertiaryAction, onClick, onSecondaryAction)
            } else {
                // With no metro map or no stub, the placeholder gets an empty image model.
                MapPlaceHolder(map?.stub?.image ?: "")
            }
        }
    }
}

/**
 * White rounded panel that stacks, 16dp apart, the map with the menu drawer over it, the optional
 * content slot, the TempTroika row when card is non-null, and the wallet cards. It only routes
 * arguments by position. onFromClick, onToClick and onMapClick reach MapBlock as onClick,
 * onSecondaryAction and onTertiaryAction.
 */
@Composable
private fun MapCardsBlock(
    modifier: Modifier,
    state: ScreenState,
    map: MetroMap?,
    mapImageUrl: String,
    startStation: MetroMapStation?,
    endStation: MetroMapStation?,
    route: MetroMapRoute?,
    mainMenu: List<HomeMenu>,
    additionalMenu: List<HomeMenu>,
    inputState: InputTextFieldState,
    card: HomeWalletCard?,
    cardItems: List<HomeCardItem>,
    onFromClick: () -> Unit,
    onToClick: () -> Unit,
    onMapClick: () -> Unit,
    onInputChange: (InputTextFieldState) -> Unit,
    onInputClear: () -> Unit,
    onInputDone: () -> Unit,
    onMenuClick: (HomeMenu) -> Unit,
    onCardClick: (Long) -> Unit,
    onLinkClick: (Link?) -> Unit,
    onMoreLinkClick: (Link?) -> Unit,
    onDrawerOpen: () -> Unit,
    onDrawerClose: () -> Unit,
    content: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The map and the drawer share one Box, so the drawer overlays the map's right side
        // instead of taking a row of its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            MapBlock(
                state,
                map,
                mapImageUrl,
                startStation,
                endStation,
                route,
                onFromClick,
                onToClick,
                onMapClick,
            )
            // onInputClear and onInputDone reach the drawer in that order. From HomeScreenContent
            // they carry the lambda that scrolls this panel into view and HomeScreen's
            // onMenuSearchClearClick.
            RightEdgeDrawer(
                mainMenu,
                additionalMenu,
                inputState,
                onInputChange,
                onInputClear,
                onInputDone,
                onMenuClick,
                onDrawerOpen,
                onDrawerClose,
            )
        }
        // The optional slot sits between the map and the wallet. HomeScreenContent fills it with
        // the radio player only when isZharaFmEnabled is true.
        content?.invoke()
        // A null title shows as empty text. Tapping the row sends card.more?.link, which may be
        // null, to onLinkClick, which is HomeScreen's onPlasticBottomActionCardMoreClick.
        if (card != null) {
            TempTroika(
                card.title ?: "",
                card.status,
                card.more,
                { onLinkClick(card.more?.link) },
            )
        }
        // onCardClick swaps the main card and is HomeScreen's onCardSwap. onLinkClick carries the
        // main card's more link. onMoreLinkClick carries its button link and is HomeScreen's
        // onVirtualBottomActionCardMoreClick.
        CardBlockWithSwap(cardItems, onCardClick, onLinkClick, onMoreLinkClick)
    }
}

/**
 * Drawn when no route is shown: a 160dp cropped map image at the top and a 144dp white card
 * aligned to the bottom of the enclosing box, so the card covers the lower part of the image
 * whenever that box is shorter than 304dp. The BoxScope receiver is needed for the bottom
 * alignment. The chip and both fields are display only, and their taps reach MapBlock's clickable.
 */
@Composable
private fun BoxScope.MapPlaceHolder(imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.Crop,
    )
    // Card overlaid on the bottom of the map image
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(144.dp)
            .align(Alignment.BottomCenter)
            .dropShadow(
                shape = RoundedCornerShape(16.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                )
            )
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        // The title and the chip share a bottom-aligned row, and the weighted spacer pushes the
        // chip to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.home_map_title),
                style = GorodTextStyle.h4,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The chip uses the same faint shadow as the card: 10dp radius, offset 1dp by 2dp,
            // black at 7% alpha.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .dropShadow(
                        shape = RoundedCornerShape(4.dp),
                        shadow = Shadow(
                            radius = 10.dp,
                            color = Color.Black,
                            offset = DpOffset(1.dp, 2.dp),
                            alpha = 0.07f,
                        )
                    )
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.home_map_button_label),
                    style = GorodTextStyle.p8,
                )
                Icon(
                    painter = painterResource(id = R.drawable.pict_metro_17_12),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        // A 14dp gap below the title row, then the from and to fields with 6dp between them.
        Spacer(modifier = Modifier.height(14.dp))
        FieldBlank(stringResource(R.string.home_map_from))
        Spacer(modifier = Modifier.height(6.dp))
        FieldBlank(stringResource(R.string.home_map_to))
    }
}

/**
 * A horizontally scrolling row of 84dp story tiles, 8dp apart. Items have no keys, so they are
 * identified by position. After the last story, one 8dp gap plus the 7dp spacer gives 15dp of
 * trailing room, matching the row's 15dp side padding.
 */
@Composable
private fun StoriesBlock(
    list: List<HomeStory>,
    onStoryClick: (HomeStory) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 15.dp),
        contentPadding = PaddingValues(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Null fields become empty strings and a null completed counts as not completed. The whole
        // story object is passed back through onStoryClick.
        list.forEach { story ->
            item {
                Story(
                    image = story.image.orEmpty(),
                    name = story.name.orEmpty(),
                    textColor = story.textColor.orEmpty(),
                    completed = story.completed == true,
                    onClick = { onStoryClick.invoke(story) },
                )
            }
        }
        item {
            Spacer(modifier = Modifier.width(7.dp))
        }
    }
}

/**
 * An 84dp tile with a 1.5dp border, grey once completed and blue before that. The 3dp padding
 * applied after the border keeps the image inside it. The name is drawn over the image in the
 * colour toComposeColor makes from textColor, at most two lines with an ellipsis.
 */
@Composable
private fun Story(
    image: String,
    name: String,
    textColor: String,
    completed: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(84.dp)
            .border(
                width = 1.5.dp,
                color = if (completed) Grey_A9B0C3 else Blue_254EFC,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(3.dp)
            .clickableNoRipple {
                onClick()
            },
    ) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp)),
        )

        // The text is composed after the image in the Box, so it sits on top at the top-start
        // corner, inset 6dp.
        Text(
            modifier = Modifier
                .padding(6.dp),
            text = name,
            style = TextStyle(
                color = textColor.toComposeColor(),
                fontFamily = wixDisplay,
                fontWeight = FontWeight.Bold,
                fontSize = 8.sp,
                lineHeight = 10.sp,
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Picks one of three layouts: TroikaCard for an expanded TROIKA item, T2Card for an expanded T2
 * item, and OtherCard for everything else, which includes every collapsed card. The outer Box
 * takes taps without a ripple, and the clickables inside the chosen card take taps on their own
 * areas first.
 */
@Composable
fun ScalableCardNoRipple(
    cardItem: HomeCardItem,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    onTicketClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clickableNoRipple(onClick)
    ) {
        if (cardItem.type == HomeWalletType.TROIKA && expanded) {
            // The names cross here: onButtonClick becomes the Troika card's whole-card tap and
            // onTicketClick becomes its button. From CardBlockWithSwap this means the card opens
            // the more link and the button opens the button link.
            TroikaCard(
                cardItem.card.title.orEmpty(),
                cardItem.card.status,
                cardItem.card.more,
                tickets = cardItem.card.tickets.orEmpty(),
                button = cardItem.card.button,
                onClick = onButtonClick,
                onButtonClick = onTicketClick
            )
        } else if (cardItem.type == HomeWalletType.T2 && expanded) {
            // T2Card gets only onTicketClick, which fires from its button. Taps elsewhere on the
            // card reach the outer Box's onClick.
            T2Card(
                cardItem.card.title,
                cardItem.card.subtitle,
                cardItem.card.button,
                onTicketClick
            )
        } else {
            // OtherCard receives no status, tickets or more link. When collapsed it draws only the
            // logo and no button, so the outer onClick is its only action.
            OtherCard(
                cardItem.type,
                cardItem.card.subtitle,
                cardItem.card.info,
                cardItem.card.button,
                expanded,
                onTicketClick
            )
        }
    }
}

/**
 * A rounded label, yellow for WAITING and grey for every other status type. The large corner
 * radius rounds its ends.
 */
@Composable
private fun Status(text: String, type: HomeWalletStatusType) {
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = if (type == HomeWalletStatusType.WAITING) Yellow_ffe249 else Grey_E4E6F1,
                shape = RoundedCornerShape(79.dp)
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        style = GorodTextStyle.p8
    )
}

/**
 * Card for the Gorod types and for any collapsed card. It asks for 112dp, but Modifier.height
 * yields to smaller incoming constraints, so collapsed tiles get the 48dp CardBlockWithSwap gives
 * them. Expanded cards show the large logo, an optional subtitle, info at bottom-start and a
 * button at bottom-end, with 16dp corners. Collapsed cards show only the centred mini logo, with
 * 12dp corners.
 */
@Composable
private fun OtherCard(
    type: HomeWalletType,
    subtitle: String?,
    cardInfo: HomeCardInfo?,
    button: HomeWalletCardButton?,
    expanded: Boolean,
    onButtonClick: () -> Unit,
) {
    // Remembered per type. A GOROD card draws the gradient below instead, so for GOROD this colour
    // only fills the button. This when and the two logo whens are exhaustive expressions, so a new
    // HomeWalletType must be added to all three.
    val backgroundColor = remember(type) {
        when (type) {
            HomeWalletType.TROIKA -> Blue_254EFC
            HomeWalletType.GOROD -> Blue_0033A0
            HomeWalletType.GOROD_MOBILE -> Purple_7D4EDD
            HomeWalletType.GOROD_SUBSCRIPTION -> Red_ED1D24
            HomeWalletType.T2 -> Color.Black
        }
    }
    // Gorod cards are drawn with a gradient, all other types with a solid colour
    val gorodBrush = Brush.horizontalGradient(
        listOf(
            Blue_0033A0,
            Blue_577BC8
        )
    )
    // then() picks exactly one of two background modifiers: the gradient for GOROD and the solid
    // type colour for every other type.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .then(
                if (type == HomeWalletType.GOROD) Modifier.background(
                    gorodBrush,
                    shape = RoundedCornerShape(if (expanded) 16.dp else 12.dp)
                ) else Modifier.background(
                    backgroundColor,
                    shape = RoundedCornerShape(if (expanded) 16.dp else 12.dp)
                )
            )
    ) {
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The expanded logos differ from the collapsed ones only for GOROD_MOBILE and
                // GOROD_SUBSCRIPTION, which use their big drawables here. TROIKA, GOROD and T2 use
                // the same drawable in both states.
                Image(
                    painterResource(remember(type) {
                        when (type) {
                            HomeWalletType.TROIKA -> R.drawable.img_wallet_logo_troika_mini
                            HomeWalletType.GOROD -> R.drawable.img_wallet_gorod_logo_mini
                            HomeWalletType.GOROD_MOBILE -> R.drawable.img_wallet_gorod_mobile_logo_big
                            HomeWalletType.GOROD_SUBSCRIPTION -> R.drawable.img_wallet_gorod_subscription_logo_big
                            HomeWalletType.T2 -> R.drawable.pict_wallet_logo_t2
                        }
                    }),
                    null
                )

                // The 100dp end padding stops a long subtitle from running to the card's right
                // edge.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = GorodTextStyle.p6.copy(color = Color.White),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 100.dp)
                    )
                }
            }

            // CardInfo and the button are children of the Box, not of the Column, so they align to
            // the card's corners while the Column holds the top content.
            if (cardInfo != null) {
                CardInfo(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 12.dp, bottom = 16.dp),
                    title = cardInfo.title,
                    value = cardInfo.value
                )
            }

            // A 96dp by 28dp button at bottom-end, filled with the type colour. Its tap goes to
            // onButtonClick, which ScalableCardNoRipple wires to the main card's button link.
            if (button != null) {
                ButtonState(
                    text = button.label,
                    modifier = Modifier
                        .padding(12.dp)
                        .width(96.dp)
                        .height(28.dp)
                        .align(Alignment.BottomEnd),
                    enabledTextColor = Color.White,
                    enabledBackground = backgroundColor,
                    textSize = 10.sp,
                    cornerRadius = 6.dp,
                    onClick = onButtonClick
                )
            }
        } else {
            // Collapsed tiles show only the mini logo. Subtitle, info and button are not drawn.
            Image(
                painterResource(remember(type) {
                    when (type) {
                        HomeWalletType.TROIKA -> R.drawable.img_wallet_logo_troika_mini
                        HomeWalletType.GOROD -> R.drawable.img_wallet_gorod_logo_mini
                        HomeWalletType.GOROD_MOBILE -> R.drawable.img_wallet_gorod_mobile_logo_mini
                        HomeWalletType.GOROD_SUBSCRIPTION -> R.drawable.img_wallet_gorod_subscription_logo_mini
                        HomeWalletType.T2 -> R.drawable.pict_wallet_logo_t2
                    }
                }),
                null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

// Content of the home screen scaffold: the header and the refreshable, scrollable blocks below it.
@Composable
private fun HomeScreenContent(
    state: HomeScreenState,
    onRetry: () -> Unit,
    onNotificationsClick: () -> Unit,
    onCurrencyClick: (CurrencyType) -> Unit,
    onLevelClick: () -> Unit,
    onRefresh: () -> Unit,
    onStoryClick: (HomeStory) -> Unit,
    onTooltipClick: () -> Unit,
    onTooltipClose: () -> Unit,
    onMapClick: () -> Unit,
    onRouteClearClick: () -> Unit,
    onTempTroikaClick: () -> Unit,
    onMenuSearchChange: (InputTextFieldState) -> Unit,
    onAllMenuClick: () -> Unit,
    onMenuClick: (HomeMenu) -> Unit,
    onCardClick: (Long) -> Unit,
    onCardLinkClick: (Link?) -> Unit,
    onWalletLinkClick: (Link?) -> Unit,
    onAddCardClick: () -> Unit,
    onCardsClick: () -> Unit,
    onBannerClick: (Long?) -> Unit,
    onBannerLinkClick: (BannerResponse, String) -> Unit,
    onBannerEvent: (BannerResponse, Boolean, String) -> Unit,
    onZharaFmClick: () -> Unit,
    padding: PaddingValues
) {
    // The screen-level state gates everything, including the header, and a retry goes to onRetry.
    // padding is the status-bar inset from the Scaffold.
    ScreenStateView(Modifier.padding(padding), state.screenState, onRetry) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Missing user data falls back to empty strings, no progress, level 0 and a non-last
            // level. The header sits outside the refresh box, so it stays fixed while the column
            // below scrolls.
            Header(
                state.userData?.avatar ?: "",
                state.userData?.name ?: "",
                state.userData?.jettonBalance ?: "",
                state.userData?.bonusBalance ?: "",
                state.userData?.levelProgress,
                state.userData?.levelNumber ?: 0,
                state.userData?.isLastLevel == true,
                state.hasUnreadNotifications,
                onNotificationsClick,
                onCurrencyClick,
                onLevelClick
            )
            // Needed to launch the scroll animation from a click lambda, which is not a composable
            // context.
            val scope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // Vertical position of the map and cards block inside the scrolling column
            var mapCardsOffset by remember { mutableIntStateOf(0) }
            // Pull-to-refresh wraps only the scrolling column. isRefreshing drives the indicator,
            // and onRefresh is HomeScreen's onRefresh.
            PullToRefreshBox(state.isRefreshing, onRefresh) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(top = 8.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Stories and the tooltip are left out entirely when absent, so the 16dp
                    // spacing leaves no empty gap for them.
                    if (state.stories.isNotEmpty()) {
                        StoriesBlock(state.stories, onStoryClick)
                    }
                    if (state.tooltip != null) {
                        // Only body and messageType are read from the tooltip. The row tap and the
                        // close icon go to onTooltipClick and onTooltipClose.
                        Message(state.tooltip.body, state.tooltip.messageType, onTooltipClick, onTooltipClose)
                    }
                    // Each layout pass stores the panel's y offset in pixels, truncated to Int, so
                    // 640.7f is stored as 640. The lambda in the onInputClear slot then animates
                    // the scroll value to 640. Before the first pass the offset is 0, so an early
                    // request scrolls to the top.
                    MapCardsBlock(
                        Modifier.onGloballyPositioned { mapCardsOffset = it.positionInParent().y.toInt() },
                        state.mapState,
                        state.metroMap,
                        state.svgMapRaw,
                        state.stationFrom,
                        state.stationTo,
                        state.currentRoute,
                        state.popularMenu,
                        state.menu,
                        state.menuSearch,
                        state.tempTroika,
                        state.cards,
                        onMapClick,
                        onRouteClearClick,
                        onTempTroikaClick,
                        onMenuSearchChange,
                        { scope.launch { scrollState.animateScrollTo(mapCardsOffset) } },
                        onAllMenuClick,
                        onMenuClick,
                        onCardClick,
                        onCardLinkClick,
                        onWalletLinkClick,
                        onAddCardClick,
                        onCardsClick,
                        if (state.isZharaFmEnabled) {
                            { ZharaFmPlayer(state = state.zharaFmPlayerState, onPlayPause = onZharaFmClick) }
                        } else {
                            // Without the flag the slot is null, and MapCardsBlock draws nothing
                            // between the map and the TempTroika row.
                            null
                        }
                    )
                    // Creative taps, banner clicks and visibility events go to HomeScreen's
                    // onAdClick, onAdButtonClick and onAdScroll.
                    BannersBlock(
                        state.bannerYandexFirst,
                        state.bannersFirst,
                        state.bannerYandexSecond,
                        state.bannersSecond,
                        state.bannerYandexRaffle,
                        state.bannersRaffle,
                        onBannerClick,
                        onBannerLinkClick,
                        onBannerEvent
                    )
                }
            }
        }
    }
}

/**
 * Shows a built route: the metro map view when mapId is not blank, a bottom bar with duration,
 * time range and close button, and a transparent tap target over the map. mapId carries the
 * state's svgMapRaw, passed in through MapBlock.
 */
@Composable
private fun MapRoute(
    mapId: String,
    departureStation: MetroMapStation?,
    arrivalStation: MetroMapStation?,
    route: MetroMapRoute,
    onMapReady: () -> Unit,
    onMapClick: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        if (mapId.isNotBlank()) {
            // factory runs once per AndroidView, so initMap and onMapReadyToDisplay are set only
            // from the first mapId and onMapReady, and later changes to either are not applied.
            // update runs on later recompositions and passes the current route and stations with a
            // true flag.
            AndroidView(
                factory = { context ->
                    MetroMapView(context).apply {
                        initMap(mapId)
                        // With scroll bars and focus turned off, the view draws no scroll
                        // indicators and does not take keyboard focus away from the Compose
                        // column.
                        isVerticalScrollBarEnabled = false
                        isHorizontalScrollBarEnabled = false
                        isFocusable = false
                        isFocusableInTouchMode = false
                        // The map is display-only: swallow all touches
                        setOnTouchListener { _, _ -> true }
                        onMapReadyToDisplay = onMapReady
                    }
                },
                update = {
                    it.updateMap(route, arrivalStation, departureStation, true)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(236.dp),
            )
        }
        // The 48dp bar is aligned to the bottom of the box, over the lower part of the map. A
        // white rounded background with the faint shadow sets it apart from the map.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .align(Alignment.BottomCenter)
                .dropShadow(
                    RoundedCornerShape(16.dp),
                    Shadow(
                        radius = 10.dp,
                        color = Color.Black,
                        offset = DpOffset(1.dp, 2.dp),
                        alpha = 0.07f,
                    ),
                )
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The duration is shown twice, as a length and as a time range. The time range is
            // cached until route.duration changes.
            Text(
                text = route.duration.formatDuration(),
                style = GorodTextStyle.h4,
            )
            Text(
                text = remember(route.duration) { route.duration.formatTimeRange() },
                style = GorodTextStyle.h10,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The close button clears the route through onClose, which traces back to HomeScreen's
            // onMapResetClick.
            CloseButton(onClose)
        }
        // Transparent area over the map that opens it on click
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(224.dp)
                .background(Color.Transparent)
                .clickableNoRipple(onMapClick),
        )
    }
}

/**
 * A 56dp tooltip row with a coloured info icon, text filling the remaining width, and a close
 * icon. clickable comes after the inner 12dp padding, so only the area inside that padding calls
 * onClick. The close icon's own clickable takes taps on the icon first.
 */
@Composable
private fun Message(
    text: String,
    type: MessageType,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One drawable serves all three types, and only the tint changes: blue, yellow or red. The
        // when is exhaustive, so a new MessageType must be added here.
        Icon(
            painter = painterResource(R.drawable.pict_info_blue_32),
            contentDescription = null,
            tint = when (type) {
                MessageType.INFO -> Blue_254EFC
                MessageType.WARNING -> Yellow_FFDD00
                MessageType.DANGER -> Red_ED1D24
            }
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = GorodTextStyle.h9,
        )
        // The 10dp bottom padding lies outside the clipped circle, which lifts the circle above
        // the row's centre line.
        Icon(
            painter = painterResource(R.drawable.pict_close_black_12),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(4.dp)
                .clickableNoRipple(onClose)
        )
    }
}

/**
 * Expanded T2 card on a cropped background image, with the mini logo at top-start, the title at
 * bottom-start, the subtitle at top-end and a black 95dp button at bottom-end. Only the button is
 * clickable here, and it calls onClick. A null title, subtitle or button is simply left out.
 */
@Composable
private fun T2Card(
    title: String?,
    subtitle: String?,
    button: HomeWalletCardButton?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .dropShadow(
                shape = RoundedCornerShape(8.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
    ) {
        // The image is clipped to the same 16dp corners as the white background, so the crop does
        // not spill past them.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            painter = painterResource(id = R.drawable.img_wallet_t2_big),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )

        Image(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            painter = painterResource(id = R.drawable.pict_wallet_logo_t2_mini),
            contentDescription = null,
        )

        if (title != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 16.dp,
                        bottom = 12.dp,
                    ),
                text = title,
                style = GorodTextStyle.p3.copy(color = Color.White)
            )
        }

        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp),
                text = subtitle,
                style = GorodTextStyle.p6.copy(color = Color.White)
            )
        }

        if (button != null) {
            ButtonState(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp)
                    .width(95.dp)
                    .height(28.dp),
                text = button.label,
                enabledTextColor = Color.White,
                enabledBackground = Color.Black,
                textSize = 10.sp,
                cornerRadius = 6.dp,
                onClick = {
                    onClick()
                },
            )
        }
    }
}

/**
 * A 44dp row for the standalone Troika card: icon, title, optional status, then the optional more
 * label pushed right by a weighted spacer. The whole row calls onClick, and the more label has no
 * click of its own.
 */
@Composable
private fun TempTroika(
    title: String,
    status: HomeWalletStatus?,
    more: HomeWallerMore?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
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
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 12.dp)
            .clickableNoRipple { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pict_troika_28_20),
            tint = Color.Unspecified,
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = title,
            style = GorodTextStyle.h4,
        )

        Spacer(modifier = Modifier.width(8.dp))

        status?.let {
            Status(status.name, status.type)
        }

        Spacer(modifier = Modifier.weight(1f))

        more?.let {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = more.title,
                    style = GorodTextStyle.h9.copy(color = Grey_707c9b),
                )

                Icon(
                    painter = painterResource(id = R.drawable.pict_arrow_right_grey_secondary_16),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Three banner slots in fixed order: first, second, raffle. Each slot shows its Yandex banner when
 * present, then its own banners when the list is non-empty, with auto-scroll on. The slot's
 * position string is attached to every click and visibility event so the handler can tell the
 * slots apart. Creative taps pass their id straight to onIdSelected.
 */
@Composable
private fun BannersBlock(
    bannerYandexFirst: BannerYandex?,
    bannersFirst: List<BannerResponse>,
    bannerYandexSecond: BannerYandex?,
    bannersSecond: List<BannerResponse>,
    bannerYandexRaffle: BannerYandex?,
    bannersRaffle: List<BannerResponse>,
    onIdSelected: (Long?) -> Unit,
    onBannerClick: (BannerResponse, String) -> Unit,
    onBannerShown: (BannerResponse, first: Boolean,position: String) -> Unit
) {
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
        if (bannerYandexFirst != null) {
            YandexInlineBanner(yandex = bannerYandexFirst)
        }
        if (bannersFirst.isNotEmpty()) {
            // This slot uses 375 by 106 in portrait and 343 by 106 in landscape. The second slot
            // uses 375 by 134 and 168 by 134, and the raffle slot 375 by 142 and 343 by 142.
            Banners(
                portraitRatio = DashboardRatio(375, 106),
                landscapeRatio = DashboardRatio(343, 106),
                list = bannersFirst,
                imageKey = "343\u0445106",
                autoScroll = true,
                onBannerClick = {
                    onBannerClick.invoke(it, "home_bottom_first")
                },
                bannerContent = {
                    if (it.ordCreative != null) {
                        // The creative column is overlaid at the banner's top-end corner, inset
                        // 8dp, and appears only for banners that carry an ordCreative.
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            creative = it.ordCreative,
                            spacing = 4.dp,
                            onAdClick = onIdSelected
                        )
                    }
                },
                onBannerVisibilityChange = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_first")
                }
            )
        }
        if (bannerYandexSecond != null) {
            YandexInlineBanner(yandex = bannerYandexSecond)
        }
        if (bannersSecond.isNotEmpty()) {
            Banners(
                portraitRatio = DashboardRatio(375, 134),
                landscapeRatio = DashboardRatio(168, 134),
                list = bannersSecond,
                imageKey = "168\u0445134",
                autoScroll = true,
                onBannerClick = {
                    onBannerClick.invoke(it, "home_bottom_second")
                },
                bannerContent = {
                    if (it.ordCreative != null) {
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            creative = it.ordCreative,
                            spacing = 4.dp,
                            onAdClick = onIdSelected
                        )
                    }
                },
                onBannerVisibilityChange = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_second")
                }
            )
        }
        if (bannerYandexRaffle != null) {
            YandexInlineBanner(yandex = bannerYandexRaffle)
        }
        if (bannersRaffle.isNotEmpty()) {
            Banners(
                portraitRatio = DashboardRatio(375, 142),
                landscapeRatio = DashboardRatio(343, 142),
                list = bannersRaffle,
                imageKey = "343\u0445142",
                autoScroll = true,
                onBannerClick = {
                    onBannerClick.invoke(it, "home_bottom_raffle")
                },
                bannerContent = {
                    if (it.ordCreative != null) {
                        OrdCreativeColumn(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 8.dp,
                                    end = 8.dp
                                ),
                            creative = it.ordCreative,
                            spacing = 4.dp,
                            onAdClick = onIdSelected
                        )
                    }
                },
                onBannerVisibilityChange = { banner, first ->
                    onBannerShown.invoke(banner, first, "home_bottom_raffle")
                }
            )
        }
    }
}

/**
 * The first card is the main one, drawn expanded; the others sit below it in rows of three,
 * collapsed, and a tap on one swaps it in as the main card. The "more" and button links are the
 * main card's.
 */
@Composable
private fun CardBlockWithSwap(
    list: List<HomeCardItem>,
    onIdSelected: (Long) -> Unit,
    onLinkClick: (Link?) -> Unit,
    onLinkSwap: (Link?) -> Unit,
) {
    // An empty list renders nothing.
    val item = list.firstOrNull() ?: return
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The main card is always expanded and fills the width. Its outer tap does nothing, so its
        // actions come only from the card's own clickables.
        ScalableCardNoRipple(
            item,
            true,
            Modifier.fillMaxWidth(),
            {},
            { onLinkClick(item.card.more?.link) },
            { onLinkSwap(item.card.button?.link) },
        )
        // Five cards, for example, give the main card plus drop(1), which is four, chunked into a
        // row of three and a row of one.
        list.drop(1).chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { cardItem ->
                    ScalableCardNoRipple(
                        cardItem,
                        false,
                        Modifier.weight(1f).height(48.dp),
                        { onIdSelected(cardItem.id) },
                        { onLinkClick(item.card.more?.link) },
                        { onLinkSwap(item.card.button?.link) },
                    )
                }
                // Short rows are padded with weighted spacers. The one-card row gets two, so that
                // card keeps a third of the width like the tiles above it.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * The expanded Troika card: logo, title, status and "more" on top, the tickets and the button at
 * the bottom of its fixed 112dp; a tap on the card is [onClick], the button [onButtonClick].
 */
@Composable
private fun TroikaCard(
    title: String,
    status: HomeWalletStatus?,
    more: HomeWallerMore?,
    tickets: List<HomeWalletCardTicket>,
    button: HomeWalletCardButton?,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // The clickable comes after the 12dp padding, so the outer 12dp ring of the white card does
    // not react to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .dropShadow(
                shape = RoundedCornerShape(8.dp),
                shadow = Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
            )
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(12.dp)
            .clickableNoRipple(onClick),
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.pict_troika_28_20), null, tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = title, style = GorodTextStyle.h4)
                Spacer(modifier = Modifier.width(8.dp))
                if (status != null) {
                    Status(status.name, status.type)
                }
                Spacer(modifier = Modifier.weight(1f))
                if (more != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = more.title, style = GorodTextStyle.h9.copy(color = Grey_707c9b))
                        Icon(painterResource(R.drawable.pict_arrow_right_grey_secondary_16), null, tint = Color.Unspecified)
                    }
                }
            }
            // Keeps the bottom row at the card's lower edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                // Tickets sit 32dp apart in a plain Row with no scrolling.
                Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                    // Progress arrives as a percentage; options are enabled only with a status.
                    for (ticket in tickets) {
                        // A progress of 40 becomes 0.4f for the bar. A null progress stays null,
                        // and TroikaOption draws a spacer instead.
                        TroikaOption(ticket.name, ticket.value, ticket.progress?.let { it / 100.0f }, status != null)
                    }
                }
                // Without a button the tickets keep the full width. The weighted spacer is added
                // only together with the button and pushes it to the right edge.
                if (button != null) {
                    Spacer(modifier = Modifier.weight(1f))
                    ButtonState(
                        modifier = Modifier.width(88.dp).height(28.dp),
                        text = button.label,
                        enabledBackground = Blue_254EFC,
                        enabledTextColor = Color.White,
                        textSize = 10.sp,
                        cornerRadius = 6.dp,
                        onClick = onButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * One ticket column: a grey caption, the value in black when enabled and grey otherwise, and an
 * 80dp progress bar with no gap and no stop indicator.
 */
@Composable
private fun TroikaOption(title: String, subtitle: String, progress: Float?, enabled: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(text = title, style = GorodTextStyle.p9.copy(color = Grey_A9B0C3))
        Text(text = subtitle, style = GorodTextStyle.h2.copy(color = if (enabled) Color.Black else Grey_A9B0C3))
        // With no progress a 4dp spacer stands where the bar would go.
        if (progress != null) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.width(80.dp),
                color = Blue_254EFC,
                trackColor = Grey_F2F3F7,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        } else {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
