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
