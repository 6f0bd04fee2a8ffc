/*
 * Provides a shared composable lambda that draws the back-arrow icon inside a light grey circle.
 */
package ru.drarerex.auth.ui.sign_in.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.auth.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

/**
 * Because the content is a val in an object, every caller reuses one lambda instance. The modifier
 * order matters: clip comes before background, so the grey fill is round, and padding is applied
 * last, so the grey circle extends 5dp around the arrow. Color.Unspecified keeps the drawable's
 * own colours, and the null description hides the icon from accessibility services.
 */
object ComposableSingletons {
    // Round back arrow shown in the phone screen's top bar
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_full_arow_left_black_22),
            null,
            Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            Color.Unspecified,
        )
    }
}
