package ru.drarerex.home.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HomeCardInfo
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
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
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.home.model.HomeCardItem
import ru.drarerex.home.model.HomeUserData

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
