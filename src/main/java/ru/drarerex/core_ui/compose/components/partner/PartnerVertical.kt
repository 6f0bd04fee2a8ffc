/*
 * Renders a fixed-width partner card in Compose: a rounded, tappable box with an optional favorite
 * heart in the top-right corner, over a column holding a remote logo, the title, an optional
 * distance line and a bottom block. PartnerVertical picks the bottom block. The first entry of
 * infoList goes to Info; otherwise stubText goes to Stub. Info and Stub each end with a 16dp
 * spacer, so the card's bottom padding comes from whichever block is drawn.
 */
package ru.drarerex.core_ui.compose.components.partner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import ru.drarerex.core.model.network.PartnerIconType
import ru.drarerex.core.model.network.PartnerItem
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.Purple_CDBEEC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.utils.formatMetersToDistance

/**
 * Whole-card taps go to onClick, and heart taps go to onFavoriteClick. checked only picks which
 * heart drawable is shown. Despite its name, showInfo gates only the heart, not the Info block.
 */
@Composable
fun PartnerVertical(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Purple_CDBEEC,
    checked: Boolean = false,
    imageUrl: String,
    title: String,
    distance: Int? = null,
    infoList: List<PartnerItem>? = null,
    stubText: String? = null,
    // when set, neither the info block nor the stub is shown
    showStub: Boolean = false,
    showInfo: Boolean = true,
    onFavoriteClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The 160dp width is fixed here, so callers can't widen the card through modifier; the rounded
    // background and clickableNoRipple cover the whole card area.
    Box(
        modifier = modifier
            .width(160.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clickableNoRipple(onClick)
    ) {
        // With showInfo false, the heart is not composed at all, so there is no favorite tap
        // target.
        if (showInfo) {
            // A filled heart is shown when checked is true and an outlined one otherwise; the
            // state itself is owned by the caller.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clickableNoRipple(onFavoriteClick),
                painter = painterResource(if (checked) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24),
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Coil loads imageUrl asynchronously; the 16dp top padding sits inside the 48dp size
            // chain before it, so the logo keeps its 48dp box below the padding.
            AsyncImage(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = 16.dp
                    )
                    .size(48.dp),
                model = imageUrl,
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(4.dp))
            // With a distance, the title is clamped to exactly one line. Without one, it always
            // reserves two 20sp lines, so a short title such as in preview three still takes one
            // line but preview one's title gets two.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(590),
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                ),
                maxLines = if (distance != null) 1 else 2,
                minLines = if (distance != null) 1 else 2
            )
            if (distance != null) {
                val context = LocalContext.current
                // Keyed on distance and context, so the string is rebuilt only when either
                // changes. For distance 539 it is "~ " followed by whatever formatMetersToDistance
                // returns for 539.
                val distanceString = remember(distance, context) {
                    "~ ${distance.formatMetersToDistance(context, 1)}"
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    text = distanceString,
                    style = TextStyle(
                        color = Purple_5725BF,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(590),
                        textAlign = TextAlign.Start
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // When showStub is true, the column ends after this 8dp spacer, with no 16dp bottom
            // spacer from Info or Stub.
            if (!showStub) {
                // Branch order matters: a non-null infoList wins even when stubText is also set,
                // as in the first preview. If both are null, nothing is drawn and the bottom
                // spacer is lost too.
                when {
                    infoList != null -> {
                        // Only the first element is used. An empty list still reaches Info, with
                        // empty title and value and a null icon.
                        val title = infoList.firstOrNull()?.name ?: ""
                        val value = infoList.firstOrNull()?.value ?: ""
                        val icon = infoList.firstOrNull()?.icon
                        Info(title, value, icon)
                    }

                    stubText != null -> Stub(stubText)
                }
            }
        }
    }
}

@Composable
private fun Stub(
    text: String
) {
    // The padding before background leaves an 8dp side margin; the padding after it insets the
    // text inside the white box. Two lines are always reserved.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        text = text,
        style = TextStyle(
            color = Grey_707c9b,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        ),
        maxLines = 2,
        minLines = 2
    )
    // Gives the card its bottom padding when the stub is shown.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun Info(
    title: String,
    value: String,
    type: PartnerIconType?
) {
    // Uses the same margin, background and inset order as Stub, so both blocks line up at the card
    // edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start
            )
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(590),
                    textAlign = TextAlign.Start
                )
            )
            // The 3dp gap is added even when type is null and no icon follows.
            Spacer(modifier = Modifier.width(3.dp))
            if (type != null) {
                Image(
                    painter = painterResource(
                        when (type) {
                            PartnerIconType.BONUSES -> R.drawable.pict_bonus_circle_black_14
                            PartnerIconType.COINS -> R.drawable.pict_jetton_circle_black_14
                            PartnerIconType.COUPONS -> R.drawable.pict_coupon_black_16
                            PartnerIconType.DEALS -> R.drawable.pict_hot_black_16
                        }
                    ),
                    contentDescription = null
                )
            }
        }
    }
    // Gives the card its bottom padding when the info block is shown.
    Spacer(modifier = Modifier.height(16.dp))
}

@Preview
@Composable
private fun PartnerVerticalPreview() {
    // Filled heart with both infoList and stubText set; only the info block appears.
    PartnerVertical(
        modifier = Modifier,
        checked = true,
        imageUrl = "",
        title = "Sheraton Skypoint Luxe",
        infoList = listOf(
            PartnerItem(
                name = "Кешбэк",
                value = "до 99 999",
                icon = PartnerIconType.BONUSES
            )
        ),
        stubText = "213qwaed",
        showStub = false,
        onFavoriteClick = {}
    )
}

@Preview
@Composable
private fun PartnerVerticalPreview2() {
    // Distance 539 gives a one-line title plus a distance line, and the stub text is shown because
    // infoList is null.
    PartnerVertical(
        modifier = Modifier,
        checked = false,
        imageUrl = "",
        title = "Sheraton Skypoint Luxe",
        distance = 539,
        infoList = null,
        stubText = "Пока акций и купонов нет",
        showStub = false,
        onFavoriteClick = {}
    )
}

@Preview
@Composable
private fun PartnerVerticalPreview3() {
    // No heart and no bottom block; the card ends after the distance line and the 8dp spacer.
    PartnerVertical(
        modifier = Modifier,
        checked = false,
        imageUrl = "",
        title = "Sheraton Skypoint Luxe",
        distance = 5394,
        infoList = null,
        stubText = null,
        showStub = true,
        showInfo = false,
        onFavoriteClick = {}
    )
}
