/*
 * Provides the back-arrow icon for the OTP screen as a stored composable lambda. The drawable is
 * clipped to a circle, filled with grey and padded by 5 dp. Its own colours are kept because the
 * tint is Color.Unspecified.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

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
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.profile.R

/**
 * Because the lambda sits in an object, every caller reads the same instance and no new lambda is
 * created each time it is used.
 */
object ComposableSingletonsOtpScreenKt {

    // Round back arrow icon on a grey background
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pict_full_arow_left_black_22),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            tint = Color.Unspecified,
        )
    }
}
