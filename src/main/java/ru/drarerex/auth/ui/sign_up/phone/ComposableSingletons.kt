/*
 * Holds one reusable composable lambda for a back icon. Because it is a val on an object, every
 * caller gets the same lambda instance instead of a new one.
 */
package ru.drarerex.auth.ui.sign_up.phone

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

/**
 * The modifier order matters here. The icon is clipped before the background is painted, so the
 * grey fill is circular. Padding comes after, so the circle extends 5dp beyond the glyph.
 */
internal object ComposableSingletons {
    // Back arrow drawn on a round grey background
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pict_full_arow_left_black_22),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            tint = Color.Unspecified
        )
    }
}
