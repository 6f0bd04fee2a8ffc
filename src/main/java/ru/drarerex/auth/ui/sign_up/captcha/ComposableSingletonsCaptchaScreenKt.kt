/*
 * Holds one shared composable lambda in an object, so every caller reuses the same instance across
 * recompositions instead of creating a new one. The icon has no content description, so
 * accessibility services treat it as decorative. Clipping to a circle comes before the background,
 * which makes the grey fill round, and the padding sits inside that fill to leave 5 dp around the
 * arrow.
 */
package ru.drarerex.auth.ui.sign_up.captcha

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

internal object ComposableSingletonsCaptchaScreenKt {

    // Round back arrow icon on a grey background
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_full_arow_left_black_22),
            null,
            Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            Color.Black
        )
    }
}
