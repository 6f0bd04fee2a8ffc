/*
 * Renders a partner card in Jetpack Compose. The card is a rounded coloured box with a heart icon
 * pinned to its top-right corner, a logo row with two one-line texts, and below that either a
 * white strip of partner items or a white stub message. PartnerHorizontal picks the lower section.
 * InfoItems lays the items out in a row and hands each one to Info, whose compact flag switches
 * between weighted, start-aligned columns for several items and one centred column pushed to the
 * right for a single item. No state is kept here: selection and both click actions come from the
 * caller.
 */
package ru.drarerex.core_ui.compose.components.partner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import ru.drarerex.core_ui.compose.Purple_CDBEEC
import ru.drarerex.core_ui.compose.clickableNoRipple

/**
 * The whole box calls onClick, and the heart image carries its own click handler that calls
 * onFavoriteClick. The selected flag only chooses between the filled and outlined heart drawables,
 * so the caller must pass a new value after onFavoriteClick for the icon to change.
 */
@Composable
fun PartnerHorizontal(
    color: Color = Purple_CDBEEC,
    selected: Boolean = false,
    title: String,
    subtitle: String,
    description: String,
    list: List<PartnerItem>? = null,
    stub: String? = null,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color,
                shape = RoundedCornerShape(12.dp)
            )
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned TopEnd with 8dp padding, the heart overlaps the top of the content column rather
        // than taking its own space in the layout.
        Image(
            painter = painterResource(
                id = if (selected) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickableNoRipple(onFavoriteClick)
        )
        Column {
            // The 16dp padding on every side gives the card its top margin. Each lower section
            // adds its own 16dp bottom Spacer, so when both list and stub are null the card ends
            // with just this row's bottom padding.
            Row(
                modifier = Modifier
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // title holds the image address loaded into the 48dp logo
                AsyncImage(
                    model = title,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    // Setting both minLines and maxLines to 1 keeps each text exactly one line
                    // tall, so the row height does not depend on text length. Longer text is
                    // clipped, since Text clips overflow by default.
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        minLines = 1,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        minLines = 1,
                        style = TextStyle(
                            color = Grey_707c9b,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
            // A non-null list wins over stub, so when both are given only the items are shown. An
            // empty list still reaches InfoItems and draws a white strip with no items, 32dp tall
            // from its padding.
            if (list != null) {
                InfoItems(list)
            } else if (stub != null) {
                Stub(stub = stub)
            }
        }
    }
}

@Composable
private fun Stub(stub: String) {
    // The order of modifiers matters here. The outer horizontal padding insets the white
    // background 8dp from the card edges, and the second padding keeps the text 8dp inside the
    // white area. Because height(50.dp) comes first, the strip is 50dp tall in total, which leaves
    // 34dp vertically for the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stub,
            maxLines = 2,
            minLines = 1,
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )
    }
    // This is emitted after the Box into the caller's Column, giving the card its 16dp bottom
    // margin below the stub.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun InfoItems(list: List<PartnerItem>) {
    // A list with one item gives singleItem = true, so Info gets compact = false. Any other size
    // gives compact = true.
    val singleItem = list.size == 1

    // This uses the same inset white background as Stub. Arrangement.End pushes a lone item to the
    // right edge. With several items every column is weighted and fills the row, so the
    // arrangement has no visible effect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = if (singleItem) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For three items, each Info gets compact = true and weight 1f, so each column takes a
        // third of the width left inside the 16dp padding.
        list.forEach { info ->
            Info(info, !singleItem)
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Declared on RowScope so it can use Modifier.weight, which only exists inside a Row.
 */
@Composable
private fun RowScope.Info(item: PartnerItem, compact: Boolean) {
    Column(
        modifier = if (compact) Modifier.weight(1f) else Modifier,
        horizontalAlignment = if (compact) Alignment.Start else Alignment.CenterHorizontally,
    ) {
        // A null name or value is shown as an empty string, so the column still lays out both text
        // lines.
        Text(
            text = item.name ?: "",
            modifier = Modifier,
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = if (compact) TextAlign.Start else TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The value and its icon sit side by side, 3dp apart.
        Row(
            horizontalArrangement = if (compact) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.value ?: "",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(590),
                    textAlign = if (compact) TextAlign.Start else TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.width(3.dp))
            // remember is keyed on item.icon, so the drawable lookup runs again only when the icon
            // type changes between recompositions.
            Image(
                painter = painterResource(
                    id = remember(item.icon) {
                        // Each of the four PartnerIconType cases is mapped to its own black
                        // drawable.
                        when (item.icon) {
                            PartnerIconType.BONUSES -> R.drawable.pict_bonus_circle_black_14
                            PartnerIconType.COINS -> R.drawable.pict_jetton_circle_black_14
                            PartnerIconType.COUPONS -> R.drawable.pict_coupon_black_16
                            PartnerIconType.DEALS -> R.drawable.pict_hot_black_16
                            else -> -1
                        }
                    }
                ),
                contentDescription = null,
            )
        }
    }
}

/**
 * This preview and the next two differ only in item count and show the three layouts. Three items
 * here split the strip into thirds.
 */
@Preview
@Composable
private fun PartnerHorizontalPreview() {
    PartnerHorizontal(
        color = Purple_CDBEEC,
        selected = false,
        title = "",
        subtitle = "Northwind Plaza Hotel",
        description = "Путешествия Услуги Развлечениявия",
        list = listOf(
            PartnerItem("Кешбэк", "до 99 999", PartnerIconType.BONUSES),
            PartnerItem("Кешбэк 2", "до 9 999", PartnerIconType.COINS),
            PartnerItem("Кешбэк 3", "до 999", PartnerIconType.DEALS),
        ),
        stub = null,
        onClick = {}
    )
}

/**
 * With two items, each weighted column takes half of the strip.
 */
@Preview
@Composable
private fun PartnerHorizontalPreview2() {
    PartnerHorizontal(
        color = Purple_CDBEEC,
        selected = false,
        title = "",
        subtitle = "Northwind Plaza Hotel",
        description = "Путешествия Услуги Развлечениявия",
        list = listOf(
            PartnerItem("Кешбэк", "до 99 999", PartnerIconType.BONUSES),
            PartnerItem("Кешбэк 2", "до 9 999", PartnerIconType.COINS),
        ),
        stub = null,
        onClick = {}
    )
}

/**
 * With one item, the non-compact path runs: the text is centred and the column is pushed to the
 * right edge.
 */
@Preview
@Composable
private fun PartnerHorizontalPreview3() {
    PartnerHorizontal(
        color = Purple_CDBEEC,
        selected = false,
        title = "",
        subtitle = "Northwind Plaza Hotel",
        description = "Путешествия Услуги Развлечениявия",
        list = listOf(
            PartnerItem("Кешбэк", "до 99 999", PartnerIconType.BONUSES),
        ),
        stub = null,
        onClick = {}
    )
}

/**
 * The list is null and stub is set, so the Stub branch draws the centred grey message instead of
 * items.
 */
@Preview
@Composable
private fun PartnerHorizontalPreview4() {
    PartnerHorizontal(
        color = Purple_CDBEEC,
        selected = false,
        title = "",
        subtitle = "Northwind Plaza Hotel",
        description = "Путешествия Услуги Развлечениявия",
        list = null,
        stub = "Пока акций и купонов нет",
        onClick = {}
    )
}
