/*
 * Holds one reusable composable lambda that draws a back-arrow icon. The icon is clipped to a
 * circle, filled with a light grey background and padded by 5dp, with no tint and no content
 * description.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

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
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.profile.R

/**
 * Because the lambda is stored as a val in an object, it is created once and the same instance is
 * reused wherever it is passed.
 */
object ComposableSingletonsPhoneScreenKt {
    // Back arrow icon drawn on a round grey background
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_full_arow_left_black_22),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            tint = Color.Unspecified,
        )
    }
}
