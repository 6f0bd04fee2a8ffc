/*
 * Supplies one shared composable lambda that draws a small circular back-arrow icon; since it is a
 * val in an object, every access returns the same instance.
 */
package ru.drarerex.auth.ui.recovery.otp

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
 * Clipping before the background keeps the grey fill circular, padding after it insets the arrow
 * 5dp inside that circle, and Color.Unspecified leaves the drawable's own colours untinted.
 */
object `ComposableSingletons$OtpScreenKt` {
    // Round back-arrow icon used by the OTP screen
    internal val `lambda$_1805613800`: @Composable () -> Unit = {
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
