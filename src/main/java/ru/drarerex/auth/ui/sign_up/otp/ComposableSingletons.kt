/*
 * Stores a round grey back-arrow icon as a single composable lambda, so every caller reuses it.
 * The modifier order matters: clipping first makes the grey background circular, and the padding
 * insets the drawable within it. The unspecified tint keeps the drawable's own colours.
 */
package ru.drarerex.auth.ui.sign_up.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.auth.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

internal object ComposableSingletons {
    // Round grey back arrow icon
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_full_arow_left_black_22),
            null,
            Modifier.clip(CircleShape).background(Grey_F2F3F7).padding(5.dp),
            Color.Unspecified
        )
    }
}
