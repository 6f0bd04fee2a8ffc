package ru.drarerex.home.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.network.HomeCardInfo
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.HomeWalletCardButton
import ru.drarerex.core.model.network.HomeWalletStatusType
import ru.drarerex.core.model.network.HomeWalletType
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.Blue_577BC8
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_E4E6F1
import ru.drarerex.core_ui.compose.Purple_7D4EDD
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.Yellow_ffe249
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.home.R
import ru.drarerex.home.model.HomeCardItem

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
