package ru.drarerex.home.ui.home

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
 * The BoxScope receiver limits this to Box content, so callers can place it with Modifier.align.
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
            style = GorodTextStyle.P9.copy(color = Color.White),
        )
        Text(
            text = value,
            style = GorodTextStyle.H2.copy(color = Color.White),
        )
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(Grey_F2F3F7, RoundedCornerShape(6.dp))
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Null description leaves the icon unannounced by screen readers.
        Icon(
            painter = painterResource(R.drawable.pict_close_black_18),
            contentDescription = null,
        )
    }
}

@Composable
private fun FieldBlank(text: String) {
    // Modifier order matters: the first padding insets the grey background by 12dp on each side,
    // and the later start padding only shifts the bullet and text inside it.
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
            style = GorodTextStyle.H10.copy(color = Grey_707c9b),
        )
    }
}

/**
 * onMessagesClick defaults to a no-op, so the envelope still shows but does nothing when omitted.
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
    // The fixed 44dp height applies inside the outer padding, so the row takes 64dp vertically.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(avatarUrl, avatarName, avatarProgress, avatarLevel, isAvatarActive, onAvatarClick)
        // The weighted spacer pushes the amounts and envelope to the right edge, whatever the
        // avatar's width.
        Spacer(modifier = Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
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
            // The envelope switches to the trigger drawable while unread messages exist;
            // Unspecified tint keeps the drawable's own colors.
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
 * Every parameter has a default, and the handlers do nothing, so the screen can be built with only
 * some actions wired.
 */
@Composable
fun HomeScreen(
    state: HomeScreenState = HomeScreenState(ScreenState.None),
    onClick1: () -> Unit = {},
    onClick2: () -> Unit = {},
    onClick3: () -> Unit = {},
    onClick4: () -> Unit = {},
    onClick5: () -> Unit = {},
    onClick6: () -> Unit = {},
    onCurrencySelected: (CurrencyType) -> Unit = {},
    onClick7: () -> Unit = {},
    onStorySelected: (HomeStory) -> Unit = {},
    onClick8: () -> Unit = {},
    onClick9: () -> Unit = {},
    onInputChanged: (InputTextFieldState) -> Unit = {},
    onClick10: () -> Unit = {},
    onMenuSelected: (HomeMenu) -> Unit = {},
    onClick11: () -> Unit = {},
    onClick12: () -> Unit = {},
    onLong1: (Long) -> Unit = {},
    onLink1: (Link) -> Unit = {},
    onLink2: (Link) -> Unit = {},
    onLong2: (Long?) -> Unit = {},
    onBanner: (BannerResponse, String) -> Unit = { _, _ -> },
    onBannerChanged: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
    onClick13: () -> Unit = {},
) {
    // Handlers reach HomeScreenContent by position, not in the order declared here (onClick6
    // follows onClick1; onClick2 comes fifth). Most share the type () -> Unit, so reordering
    // either list swaps handlers without a compile error. paddingValues carries only the
    // status-bar inset, so other system bars are not padded here.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = White_F2F3F7,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        HomeScreenContent(
            state,
            onClick1,
            onClick6,
            onCurrencySelected,
            onClick7,
            onClick2,
            onStorySelected,
            onClick8,
            onClick9,
            onClick3,
            onClick4,
            onClick5,
            onInputChanged,
            onClick10,
            onMenuSelected,
            onLong1,
            onLink1,
            onLink2,
            onClick11,
            onClick12,
            onLong2,
            onBanner,
            onBannerChanged,
            onClick13,
            paddingValues,
        )
    }
}

/**
 * Preview only. It fills every HomeScreenState field with stub data so the whole screen can be
 * rendered without a network.
 */
@Preview
@Composable
private fun HomeScreenPreview() {
    // gamificationProgress is a fraction, here 0.7. Gamification is marked unavailable for this
    // stub user.
    val user = HomeUserData(
        avatarLink = "",
        name = "Имя",
        rate = "1303",
        gamificationState = "759",
        gamificationProgress = .7f,
        subscriptionStatus = 3,
        isGamificationAvailable = false,
    )
    // Both stories share the same label. The first has isVideo false and the second true, so each
    // variant appears in the preview.
    val stubStories = listOf(
        HomeStory(
            id = 0,
            linkType = LinkType.HOME,
            label = "Кешбэк до 9% «в 36,6»",
            labelBgColor = "#FF0000",
            isVideo = false,
            trainingStyle = TrainingStyle.BG_IMAGE_PLAIN_COLOR,
            "",
        ),
        HomeStory(
            id = 1,
            linkType = LinkType.HOME,
            label = "Кешбэк до 9% «в 36,6»",
            labelBgColor = "#1d1d1d",
            isVideo = true,
            trainingStyle = TrainingStyle.BG_IMAGE_PLAIN_COLOR,
            "",
        ),
    )
    // Both deeplinks are null, so this previews a tooltip with no link target.
    val tooltip = HomeTooltip(
        id = 1,
        text = "Баланс карты Тройка может отображаться неточно",
        type = MessageType.INFO,
        image = "",
        deeplink = null,
        internalDeeplink = null
    )

    val menu = listOf(
        HomeMenu(
            id = 0,
            title = "1",
            image = "",
            internalDeeplink = null,
        ),
        HomeMenu(
            id = 1,
            title = "2",
            image = "",
            internalDeeplink = null,
        ),
        HomeMenu(
            id = 2,
            title = "3",
            image = "",
            internalDeeplink = null,
        ),
    )
    // This card has null subInfo and no tickets, so it previews the wallet card with neither
    // block.
    val stubWallet = HomeWalletCard(
        cardName = "*098",
        imageLink = "",
        subInfo = null,
        more = HomeWallerMore(
            text = "Подробнее",
            deepLink = null,
        ),
        status = HomeWalletStatus(
            text = "1",
            type = HomeWalletStatusType.BLANK
        ),
        tickets = emptyList(),
        button = HomeWalletCardButton(
            text = "1",
            deepLink = null,
        )
    )
    // Has one card for each of TROIKA, GOROD, GOROD_MOBILE and GOROD_SUBSCRIPTION, with ids 0 to
    // 3. Only the TROIKA card has a ticket. Only the GOROD cards carry subInfo.
    val stubViewService = listOf(
        HomeCardItem(
            id = 0,
            cardType = HomeWalletType.TROIKA,
            cardData = HomeWalletCard(
                cardName = "Моя тройка",
                imageLink = "",
                subInfo = null,
                more = HomeWallerMore(
                    text = "Подробнее",
                    deepLink = null,
                ),
                status = HomeWalletStatus(
                    text = "На проверке",
                    type = HomeWalletStatusType.WAITING
                ),
                tickets = listOf(
                    HomeWalletCardTicket(
                        titlePreview = "Баланс",
                        title = "1234",
                        link = null,
                    )
                ),
                button = HomeWalletCardButton(
                    text = "Пополнить",
                    deepLink = null,
                )
            )
        ),
        HomeCardItem(
            id = 1,
            cardType = HomeWalletType.GOROD,
            cardData = HomeWalletCard(
                cardName = "*098",
                imageLink = "",
                subInfo = HomeCardInfo(
                    topText = "1",
                    bottomText = "2",
                ),
                more = HomeWallerMore(
                    text = "1",
                    deepLink = null,
                ),
                status = HomeWalletStatus(
                    text = "1",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    text = "1",
                    deepLink = null,
                )
            )
        ),
        HomeCardItem(
            id = 2,
            cardType = HomeWalletType.GOROD_MOBILE,
            cardData = HomeWalletCard(
                cardName = "*098",
                imageLink = "",
                subInfo = HomeCardInfo(
                    topText = "1",
                    bottomText = "2",
                ),
                more = HomeWallerMore(
                    text = "Подробнее",
                    deepLink = null,
                ),
                status = HomeWalletStatus(
                    text = "На проверке",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    text = "1",
                    deepLink = null
                )
            )
        ),
        HomeCardItem(
            id = 3,
            cardType = HomeWalletType.GOROD_SUBSCRIPTION,
            cardData = HomeWalletCard(
                cardName = "*098",
                imageLink = "",
                subInfo = HomeCardInfo(
                    topText = "1",
                    bottomText = "2",
                ),
                more = HomeWallerMore(
                    text = "1",
                    deepLink = null
                ),
                status = HomeWalletStatus(
                    text = "1",
                    type = HomeWalletStatusType.BLANK
                ),
                tickets = emptyList(),
                button = HomeWalletCardButton(
                    text = "1",
                    deepLink = null
                )
            )
        )
    )
    // ScreenState.None is used with a full stub state, so the preview shows the screen filled with
    // data.
    HomeScreen(
        state = HomeScreenState(
            screenState = ScreenState.None,
            userInfo = user,
            hasNotifications = true,
            stories = stubStories,
            tooltip = tooltip,
            menu = menu,
            wallet = stubWallet,
            viewService = stubViewService,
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
    // Padding comes before clickableNoRipple, so the 96dp end strip is outside the tap area and
    // only the inner region calls onClick. The height stays fixed at 274dp whatever the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(274.dp)
            .padding(end = 96.dp)
            .clickableNoRipple(onClick),
    ) {
        // The route-or-placeholder choice is the content of ScreenStateView, which also receives
        // the current state.
        ScreenStateView(
            screenState = state,
        ) {
            // The route is drawn only when both a route name and a route exist. If either is
            // missing, the placeholder is shown. Start and end stations may still be null here and
            // are passed on as they are.
            if (routeName.isNotEmpty() && route != null) {
                // The same onClick handler is given to both the outer Box and MapRoute.
                MapRoute(routeName, startStation, endStation, route, onClick, onSecondaryAction, onTertiaryAction)
            } else {
                // If map or its stub is null, an empty string is passed as the image.
                MapPlaceHolder(map?.stub?.image ?: "")
            }
        }
    }
}

/**
 * White rounded panel: map with drawer overlay, then optional content, the optional wallet card
 * and the card items, 16dp apart.
 */
@Composable
private fun MapCardsBlock(
    modifier: Modifier,
    state: ScreenState,
    map: MetroMap,
    mapImageUrl: String,
    startStation: MetroMapStation,
    endStation: MetroMapStation,
    route: MetroMapRoute,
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
    onCardClick: (Long?) -> Unit,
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
        // Box stacks its children, so RightEdgeDrawer, placed after MapBlock, is drawn on top of
        // the map. This Box adds its own 16dp horizontal inset; the column itself pads only
        // vertically.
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
        // When content is null nothing is emitted, so spacedBy adds no extra 16dp gap for it.
        content?.invoke()
        // The Troika block appears only when a card exists. A null title is shown as empty text,
        // and the click passes null when more or its link is missing.
        if (card != null) {
            TempTroika(
                card.title ?: "",
                card.status,
                card.more,
                { onLinkClick(card.more?.link) },
            )
        }
        CardBlockWithSwap(cardItems, onCardClick, onLinkClick, onMoreLinkClick)
    }
}

/**
 * Needs BoxScope so the overlay card can align to the bottom. The image is 160dp and the card
 * 144dp, so only the top 16dp of the image shows above the card.
 */
@Composable
private fun BoxScope.MapPlaceHolder(imageUrl: String) {
    // Crop fills the fixed 160dp height without empty bands, and clip rounds the cropped edges.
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
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.home_map_title),
                style = GorodTextStyle.H4,
            )
            // The weighted spacer pushes the button chip to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // dropShadow comes before background so the shadow is drawn behind the white chip.
            // Padding comes last so it insets the content, not the background.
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
                    style = GorodTextStyle.P8,
                )
                // Unspecified keeps the drawable's own colours instead of tinting it with the
                // content colour.
                Icon(
                    painter = painterResource(id = R.drawable.pict_metro_17_12),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        // Vertical budget inside 144dp: 12 top padding, 24 row, 14 gap, two fields and a 6 gap
        // between them.
        Spacer(modifier = Modifier.height(14.dp))
        FieldBlank(stringResource(R.string.home_map_from))
        Spacer(modifier = Modifier.height(6.dp))
        FieldBlank(stringResource(R.string.home_map_to))
    }
}

@Composable
private fun StoriesBlock(
    stories: List<HomeStory>,
    onStoryClick: (HomeStory) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        stories.forEach { story ->
            item(key = "${story.id}_${story.type}") {
                // The seen flag starts from story.isSeen and flips to true on click, so the story
                // shows as seen at once without waiting for new data.
                var isSeen by remember { mutableStateOf(story.isSeen) }
                Column(
                    modifier = Modifier.width(72.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    StoryCircle(
                        story = story,
                        isSeen = isSeen,
                        onClick = {
                            onStoryClick(story)
                            isSeen = true
                        }
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = story.title,
                        style = GorodTextStyle.h8,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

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
        // Only expanded TROIKA and T2 cards get their own layouts. Collapsed, they fall through to
        // OtherCard like every other type, and show just a logo.
        if (cardItem.type == HomeWalletType.TROIKA && expanded) {
            TroikaCard(
                cardItem.card.title.orEmpty(),
                cardItem.card.status,
                cardItem.card.more,
                tickets = cardItem.card.tickets.orEmpty(),
                button = cardItem.card.button,
                onButtonClick = onButtonClick,
                onTicketClick = onTicketClick
            )
        } else if (cardItem.type == HomeWalletType.T2 && expanded) {
            T2Card(
                cardItem.card.title,
                cardItem.card.subtitle,
                cardItem.card.button,
                onTicketClick
            )
        } else {
            // OtherCard's button calls onTicketClick. onButtonClick reaches only TroikaCard.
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

@Composable
private fun OtherCard(
    type: HomeWalletType,
    subtitle: String?,
    cardInfo: HomeCardInfo?,
    button: HomeWalletCardButton?,
    expanded: Boolean,
    onButtonClick: () -> Unit,
) {
    val backgroundColor = remember {
        // This when is exhaustive over HomeWalletType, so a new type will not compile until it
        // gets a colour here and in both logo lookups below.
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
    // Expanded cards use a 16dp corner radius and collapsed ones 12dp. GOROD cards ignore
    // backgroundColor for the fill and use gorodBrush instead.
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
        // Subtitle, card info and button appear only when expanded. The collapsed card shows just
        // the centred logo.
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painterResource(remember {
                        // GOROD_MOBILE and GOROD_SUBSCRIPTION switch to big logos when expanded.
                        // TROIKA, GOROD and T2 use the same image in both states.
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

            if (cardInfo != null) {
                // Card info sits at bottom start and the button at bottom end, so both share the
                // bottom edge of the 112dp card.
                CardInfo(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 12.dp, bottom = 16.dp),
                    title = cardInfo.title,
                    value = cardInfo.value
                )
            }

            if (button != null) {
                // The border uses the card's own colour. For GOROD this is Blue_0033A0, the
                // gradient's starting colour.
                ButtonState(
                    text = button.label,
                    modifier = Modifier
                        .padding(12.dp)
                        .width(96.dp)
                        .height(28.dp)
                        .align(Alignment.BottomEnd),
                    textColor = Color.White,
                    borderColor = backgroundColor,
                    fontSize = 10.sp,
                    cornerRadius = 6.dp,
                    onClick = onButtonClick
                )
            }
        } else {
            Image(
                painterResource(remember {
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
