/*
 * Holds the avatar shop's reusable composable lambdas as single instances: a back-button icon,
 * three status labels and an empty slot. Each public lambda only calls a private composable. The
 * label lambdas take a ColumnScope receiver, so they fit slots that expect column content. The
 * chosen and owned labels share a grey-tinted h9 style, while the free label keeps plain h9.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.profile.R

/**
 * Because these lambdas are object properties, each is created once and the same instance is
 * passed wherever it is used.
 */
object ComposableSingletons {
    val backButtonIcon: @Composable () -> Unit = {
        BackButtonIcon()
    }
    val chosenLabel: @Composable ColumnScope.() -> Unit = {
        ChosenLabel()
    }
    val ownedLabel: @Composable ColumnScope.() -> Unit = {
        OwnedLabel()
    }
    val freeLabel: @Composable ColumnScope.() -> Unit = {
        FreeLabel()
    }

    // Slot content that renders nothing
    val emptyContent: @Composable ColumnScope.() -> Unit = {
    }

    @Composable
    private fun BackButtonIcon() {
        // A 32dp white circle sits behind the arrow, so the icon stays visible on any background.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.pict_full_arow_left_black_22),
                contentDescription = null,
            )
        }
    }

    @Composable
    private fun ChosenLabel() {
        Text(
            stringResource(R.string.profile_shop_chosen),
            style = GorodTextStyle.h9.copy(color = Grey_A9B0C3),
            modifier = Modifier
        )
    }

    @Composable
    private fun OwnedLabel() {
        Text(
            stringResource(R.string.profile_shop_owned),
            style = GorodTextStyle.h9.copy(color = Grey_A9B0C3),
            modifier = Modifier
        )
    }

    @Composable
    private fun FreeLabel() {
        Text(
            stringResource(R.string.profile_shop_free),
            style = GorodTextStyle.h9,
            modifier = Modifier
        )
    }
}
