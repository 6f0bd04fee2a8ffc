/*
 * Composable pieces for a profile screen: a rounded web view that loads an avatar from a URL, a
 * balance tile laid out inside a Row, and a clickable quest stage card with a progress bar,
 * counter and prize. Each function is stateless and draws only from its parameters. The one object
 * kept across recompositions is the AvatarWebView that AndroidView creates once and then updates.
 * The preview feeds QuestStage sample values.
 */
@file:JvmName("ComponentsKt")

package ru.drarerex.profile.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.drarerex.core.model.network.GameCoins
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.profile.R
import ru.drarerex.profile.ui.avatar_web_view.AvatarWebView

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun AvatarModelViewerWebView(
    modifier: Modifier,
    avatarUrl: String,
) {
    // factory runs only when the view is first created, so initAvatar is called once per view.
    // update runs after creation and again when a recomposition brings a new avatarUrl. A blank
    // URL skips updateAvatar, so the view keeps whatever it last loaded. The 16.dp clip rounds the
    // web view's corners.
    AndroidView(
        factory = { context -> AvatarWebView(context).apply { initAvatar() } },
        modifier = modifier.clip(RoundedCornerShape(16.dp)),
        update = {
            if (avatarUrl.isNotBlank()) {
                it.updateAvatar(avatarUrl)
            }
        },
    )
}

/**
 * The RowScope receiver is what allows weight(1f), so several Balance tiles in one Row split its
 * width equally. secondColumnSpace is drawn in the large top line beside the icon, and
 * firstColumnSpace is drawn in the small centered caption below it.
 */
@Composable
internal fun RowScope.Balance(
    firstColumnSpace: String,
    secondColumnSpace: String,
    @DrawableRes iconRes: Int,
    isNegativeValue: Boolean,
) {
    // One color drives both texts and the icon tint: red when isNegativeValue is true, otherwise
    // black.
    val contentColor = if (isNegativeValue) Red_ED1D24 else Color.Black

    Column(
        modifier = Modifier
            .height(50.dp)
            .weight(1f)
            .background(Color.White, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Center,
    ) {
        // spacedBy with CenterHorizontally keeps the value and icon 2.dp apart and centers the
        // pair in the tile.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = secondColumnSpace,
                style = GorodTextStyle.h4.copy(color = contentColor),
            )

            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = contentColor,
            )
        }

        Text(
            text = firstColumnSpace,
            modifier = Modifier.fillMaxWidth(),
            style = GorodTextStyle.p6.copy(
                color = contentColor,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
internal fun QuestStage(
    description: String,
    stage: GameCoins,
    prize: String,
    onClick: () -> Unit,
) {
    // Modifier order sets the layout. The 16.dp horizontal padding comes first, so the shadow and
    // white background are drawn inside it and the card is inset from the screen edges. The 12.dp
    // padding then spaces the content from the card's border, and the click handler is applied to
    // the area inside that padding.
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp).dropShadow(
            RoundedCornerShape(10.dp),
            Shadow(
                radius = 10.dp,
                color = Color.Black,
                offset = DpOffset(1.dp, 2.dp),
                alpha = 0.07f,
            ),
        )
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(12.dp)
            .clickableNoRipple(onClick),
    ) {
        Text(
            text = description,
            style = GorodTextStyle.p5,
        )

        Spacer(Modifier.height(8.dp))

        // current is converted to Float before dividing, so the fraction survives. For example, 4
        // of 22 gives about 0.18 rather than 0. A NaN result (0 of 0) is shown as 0.
        LinearProgressIndicator(
            progress = {
                (stage.current.toFloat() / stage.maximum).takeUnless { it.isNaN() } ?: 0f
            },
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth(),
            color = Blue_254EFC,
            trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
            gapSize = (-4).dp,
            drawStopIndicator = { },
        )

        Spacer(Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Shows the raw counts, for example 4 of 22 becomes "Выполнено: 4/22", and the two
            // counts are not clamped.
            Text(
                text = "Выполнено: ${stage.current}/${stage.maximum}",
                style = GorodTextStyle.p7,
            )

            // This inner Row keeps the prize label and the jetton icon together on the right,
            // because SpaceBetween in the outer Row pushes them away from the counter.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // prize is inserted as given after the label, so the caller formats it.
                Text(
                    text = "НАГРАДА: $prize",
                    style = GorodTextStyle.h8,
                )

                val jetton = painterResource(
                    id = R.drawable.pict_jetton_circle_black_12,
                )

                Icon(
                    painter = jetton,
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
private fun QuestStagePreview() {
    // Sample data: 4 of 22 completed, a prize of "15", and a click that does nothing.
    QuestStage(
        description = "Обменяйте определенное количество бонусов на скидки у партнёров программы",
        stage = GameCoins(
            current = 4,
            maximum = 22,
        ),
        prize = "15",
        onClick = { },
    )
}
