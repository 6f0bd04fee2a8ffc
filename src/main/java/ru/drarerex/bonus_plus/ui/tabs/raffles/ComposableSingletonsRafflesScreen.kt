/*
 * Holds a reusable composable lambda that draws the pict_arrow_full_up_white_24 icon at 28 dp,
 * tinted white.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R

object ComposableSingletonsRafflesScreen {
    /**
     * The lambda is created once with the object, so every caller shares this single instance
     * instead of building a new one.
     */
    internal val `lambda$1891496765`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pict_arrow_full_up_white_24),
            contentDescription = "",
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }
}
