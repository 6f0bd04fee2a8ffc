/*
 * Renders a loyalty card screen: a top bar with an optional bonus balance, a two-sided card
 * showing a barcode on one side and a QR image on the other, three partner filter buttons, and a
 * paged list of favourite partners laid out two per row. GorodCardScreen is stateless: it reads
 * everything from GorodCardScreenState and reports every user action through callbacks. The
 * private composables each draw one list section and receive only plain values or callbacks. The
 * list's scroll state is shared with a Paginator, which is also given onLoadMore.
 */
package ru.drarerex.services.ui.gorod_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CardFeedBack
import ru.drarerex.core.model.network.CardImage
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core.model.network.QrPaymentToken
import ru.drarerex.core_ui.compose.Grey_A4B1C2
import ru.drarerex.core_ui.compose.Grey_F5F7FF
import ru.drarerex.core_ui.compose.Grey_e9eef3
import ru.drarerex.core_ui.compose.Purple_CDBEEC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.FlipCard
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.PullToRefreshBox
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.services.R
import ru.drarerex.services.model.PartnersPair

/**
 * Every callback defaults to a no-op and the state defaults to ScreenState.None, so the screen can
 * be called with no arguments, as in a preview. Card fields are read through safe calls, so a
 * state whose card is null still renders, with empty strings throughout.
 */
@Composable
fun GorodCardScreen(
    state: GorodCardScreenState = GorodCardScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onReloadClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCardClick: () -> Unit = {},
    onAllPartnersClick: () -> Unit = {},
    onOnlinePartnersClick: () -> Unit = {},
    onOfflinePartnersClick: () -> Unit = {},
    onPartnerLikeClick: (Partner) -> Unit = {},
    onPartnerClick: (Partner) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // systemBarsPadding is applied to the Scaffold itself, so the top bar and the content both sit
    // inside the system bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = state.title,
                onNavigationClick = onBackClick,
                actions = {
                    when {
                        // The balance and its icon are drawn only when bonusBalance is non-null;
                        // with a null balance the actions slot stays empty. Inside this branch the
                        // balance is smart-cast to non-null for the Text below.
                        state.bonusBalance != null -> {
                            Row(
                                modifier = Modifier,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = state.bonusBalance,
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                )
                                // 4dp separates the number from the bonus icon, and the trailing
                                // 16dp keeps the icon off the bar's end edge.
                                Spacer(Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(R.drawable.pict_bonus_fill_black_16),
                                    contentDescription = null,
                                )
                                Spacer(Modifier.width(16.dp))
                            }
                        }
                    }
                },
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Grey_e9eef3),
            state = state.screenState,
            onRetry = onReloadClick,
        ) {
            // The list state is remembered here, inside the state view's content, because the
            // LazyColumn and the Paginator below must be given the same object.
            val lazyListState = rememberLazyListState()

            // The refreshing flag comes from state.isRefreshing, so the indicator is controlled
            // only by the caller, who must clear that flag after handling onRefresh.
            PullToRefreshBox(
                refreshing = state.isRefreshing,
                onRefresh = onRefresh,
            ) {
                // Three fixed header items come first, then one item per partner pair. Distinct
                // contentType values let the list reuse compositions only between items of the
                // same kind.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                ) {
                    item(contentType = "GorodFlipCard") {
                        // Each missing card, image or feedback field falls back to an empty
                        // string. GorodFlipCard therefore always gets non-null text and image
                        // models, even while the card is still null.
                        GorodFlipCard(
                            logo = state.card?.logo ?: "",
                            brief = state.card?.brief ?: "",
                            number = state.card?.number ?: "",
                            bar = state.card?.images?.bar ?: "",
                            qr = state.card?.images?.qr ?: "",
                            description = state.card?.feedback?.description ?: "",
                            buttonLabel = state.card?.feedback?.btnLabel ?: "",
                            onClick = onCardClick,
                        )
                    }

                    // The three filter buttons form a single list item, so they scroll together
                    // with the card.
                    item(contentType = "ButtonBlock") {
                        ButtonBlock(
                            onAllPartnersClick = onAllPartnersClick,
                            onOnlinePartnersClick = onOnlinePartnersClick,
                            onOfflinePartnersClick = onOfflinePartnersClick,
                        )
                    }

                    item(
                        contentType = "TitleBlock",
                    ) {
                        TitleBlock()
                    }

                    // Each PartnersPair becomes one row. The pairs are given no key, so items are
                    // identified by position in favouritePartners.
                    items(
                        items = state.favouritePartners,
                        contentType = { "PairPartner" },
                    ) { pair ->
                        PairPartner(
                            pair = pair,
                            onPartnerLikeClick = onPartnerLikeClick,
                            onPartnerClick = onPartnerClick,
                        )
                    }
                }

                // The Paginator is placed inside the refresh box next to the list and receives its
                // scroll state, so it sees the same scroll position the user moves.
                Paginator(lazyListState, onLoadMore = onLoadMore)
            }
        }
    }
}

/**
 * Builds both faces of the card from the same texts. The front shows the image at bar and the back
 * the image at qr, and each face's corner icon is the opposite kind: the QR icon on the barcode
 * side and the barcode icon on the QR side. The fixed 300dp height is what GorodCard's fillMaxSize
 * fills on both faces.
 */
@Composable
private fun GorodFlipCard(
    logo: String,
    brief: String,
    number: String,
    bar: String,
    qr: String,
    description: String,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    // Padding is applied before height, so the 300dp is the card's own height and the 24dp side
    // and top margins and the 18dp bottom margin lie outside it.
    FlipCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 18.dp,
            )
            .height(300.dp),
        front = {
            GorodCard(
                iconRes = R.drawable.pict_qr_black_24,
                logo = logo,
                brief = brief,
                number = number,
                barcode = bar,
                description = description,
                buttonLabel = buttonLabel,
                onClick = onClick,
            )
        },
        back = {
            GorodCard(
                iconRes = R.drawable.pict_barcode_black_24,
                logo = logo,
                brief = brief,
                number = number,
                barcode = qr,
                description = description,
                buttonLabel = buttonLabel,
                onClick = onClick,
            )
        },
    )
}

/**
 * Draws one face of the card on a white rounded background. Both faces share this layout and
 * differ only in iconRes and in which image URL is passed as barcode.
 */
@Composable
private fun GorodCard(
    iconRes: Int,
    logo: String,
    brief: String,
    number: String,
    barcode: String,
    description: String,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    // The Box stacks children in order, so the two decorative images are drawn first and the
    // Column of content is drawn over them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // The half-circle is pinned to the top-end corner at its intrinsic size.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd),
            painter = painterResource(R.drawable.img_card_circle_half),
            contentDescription = null,
        )

        // The side icon is also at top-end, inset 28dp from the top and 30dp from the end, and
        // drawn at half opacity.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 28.dp,
                    end = 30.dp,
                )
                .alpha(0.5f),
            painter = painterResource(iconRes),
            contentDescription = null,
        )

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The logo is loaded from its URL by Coil. Only the height is fixed at 32dp, so the
            // width follows the loaded image.
            AsyncImage(
                model = logo,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 26.dp,
                    )
                    .height(32.dp),
            )

            Spacer(Modifier.height(12.dp))

            // The 100dp end padding keeps the brief text from running under the icons in the
            // top-end corner.
            Text(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 100.dp,
                    ),
                text = brief,
                style = TextStyle(
                    fontSize = 12.sp,
                    color = Grey_A4B1C2,
                ),
            )

            Spacer(Modifier.height(8.dp))

            Text(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                    ),
                text = number,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(590),
                )
            )

            Spacer(Modifier.height(20.dp))

            // The code area is 88dp tall including its 24dp side insets. The shadow fills the
            // whole inner area, and the 64dp code image is centred over it, leaving 12dp of shadow
            // above and below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
                    .padding(
                        horizontal = 24.dp,
                    ),
            ) {
                // FillBounds stretches the shadow drawable to the area without keeping its aspect
                // ratio, so it fits any card width.
                Image(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(R.drawable.shadow_8),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )

                // This is the bar or qr URL chosen by GorodFlipCard, so each face shows its own
                // code image in the same slot.
                AsyncImage(
                    model = barcode,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(64.dp)
                        .fillMaxWidth(),
                )
            }

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Weight 1 gives the description all width left over after the button, so long
                // text wraps instead of pushing the button off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = description,
                    style = TextStyle(
                        fontSize = 12.sp,
                        color = Grey_A4B1C2,
                    ),
                )

                // This bordered box is the face's only tap target for onClick and has no ripple.
                // Its 34dp height is set before the border, so the border is drawn at that size,
                // and the 12dp horizontal padding sits between the border and the label.
                Box(
                    modifier = Modifier
                        .height(34.dp)
                        .border(
                            width = 1.dp,
                            color = Grey_e9eef3,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp)
                        .clickableNoRipple(onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = buttonLabel,
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = Grey_A4B1C2,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out the partner filter buttons: one full-width button for all partners over a row with two
 * equal-width buttons for online and offline partners. Each button forwards straight to its own
 * callback.
 */
@Composable
private fun ButtonBlock(
    onAllPartnersClick: () -> Unit,
    onOnlinePartnersClick: () -> Unit,
    onOfflinePartnersClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // All three buttons share the same 56dp height, background, text colour and 14sp size, so
        // a style change must be made in all three places.
        ButtonState(
            modifier = Modifier.height(56.dp),
            text = stringResource(R.string.services_gorod_card_all_partners),
            enabledBackground = Grey_F5F7FF,
            enabledTextColor = Color.Black,
            textSize = 14.sp,
            onClick = onAllPartnersClick,
        )

        // Both buttons in the row take weight 1, so after the 12dp gap they split the width
        // evenly.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ButtonState(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                text = stringResource(R.string.services_gorod_card_online_partners),
                enabledBackground = Grey_F5F7FF,
                enabledTextColor = Color.Black,
                textSize = 14.sp,
                onClick = onOnlinePartnersClick,
            )
            ButtonState(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                text = stringResource(R.string.services_gorod_card_offline_partners),
                enabledBackground = Grey_F5F7FF,
                enabledTextColor = Color.Black,
                textSize = 14.sp,
                onClick = onOfflinePartnersClick,
            )
        }
    }
}

/**
 * Draws the heading that opens the partner section.
 */
@Composable
private fun TitleBlock() {
    // The first 24dp top padding comes before the background, so a strip of the grey set on the
    // state view shows above it. The white rounded top then begins a panel that the white
    // PartnerPair rows below continue.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                )
            )
            .padding(
                start = 16.dp,
                top = 24.dp,
                bottom = 16.dp,
            ),
    ) {
        Text(
            text = stringResource(R.string.services_gorod_card_partners),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(590),
            ),
        )
    }
}

/**
 * Draws one list row of up to two partners. The first partner is always shown, and the second only
 * when present. Each partner's like and tap callbacks receive that partner object.
 */
@Composable
private fun PairPartner(
    pair: PartnersPair,
    onPartnerLikeClick: (Partner) -> Unit,
    onPartnerClick: (Partner) -> Unit,
) {
    // The white row background continues the panel opened by TitleBlock, and the 16dp bottom
    // padding is the gap between rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 16.dp,
                bottom = 16.dp,
                end = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null backgroundColor falls back to Purple_CDBEEC. The comparison favourited == true
        // turns a null flag into false, and missing logo or name become empty strings.
        ru.drarerex.core_ui.compose.components.partner.PartnerVertical(
            Modifier.weight(1f),
            pair.first.backgroundColor
                ?.toComposeColor()
                ?: Purple_CDBEEC,
            pair.first.favourited == true,
            pair.first.logo ?: "",
            pair.first.name ?: "",
            pair.first.distance,
            pair.first.items,
            pair.first.itemsStub,
            false,
            true,
            {
                onPartnerLikeClick(pair.first)
            },
            {
                onPartnerClick(pair.first)
            }
        )

        // When second is null, a weighted Spacer takes its place so the first partner keeps half
        // the row. Otherwise a lone partner would stretch across the whole width.
        when {
            pair.second != null -> {
                ru.drarerex.core_ui.compose.components.partner.PartnerVertical(
                    Modifier.weight(1f),
                    pair.second.backgroundColor
                        ?.toComposeColor()
                        ?: Purple_CDBEEC,
                    pair.second.favourited == true,
                    pair.second.logo ?: "",
                    pair.second.name ?: "",
                    pair.second.distance,
                    pair.second.items,
                    pair.second.itemsStub,
                    false,
                    true,
                    {
                        onPartnerLikeClick(pair.second)
                    },
                    {
                        onPartnerClick(pair.second)
                    }
                )
            }
            else -> {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Preview of the screen with a filled-in sample card. It uses ScreenState.None and no partner
 * pairs, so the list would show only the card, buttons and heading if the state view draws its
 * content.
 */
@Preview
@Composable
private fun GorodCardScreenPreview() {
    // The state and card are built with positional arguments, so their order must match the
    // constructors of GorodCardScreenState, PhoneCard, CardImage, QrPaymentToken and CardFeedBack.
    GorodCardScreen(
        state = GorodCardScreenState(
            ScreenState.None,
            "123",
            "Город",
            PhoneCard(
                "",
                CardImage(
                    "",
                    "",
                ),
                QrPaymentToken(
                    0L,
                    "",
                    0L,
                ),
                "1234 567 890",
                "Назовите свой ключ (номер телефона) на кассе у партнера",
                CardFeedBack(
                    "Партнер не принял ключ кассе? Сообщите об этом и мы начислим бонусы",
                    "Сообщить",
                ),
                "",
            ),
        ),
    )
}
