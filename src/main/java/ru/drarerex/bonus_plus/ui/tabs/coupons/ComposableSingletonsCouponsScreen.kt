/*
 * Keeps the coupons screen's up-arrow icon as one shared composable lambda, drawn exactly like the
 * cashback screen's arrow.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R

internal object ComposableSingletonsCouponsScreen {
    /**
     * Sized to 28 dp with no tint applied, so the drawable keeps its own colours.
     */
    internal val arrowUpIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_arrow_full_up_white_24),
            "",
            Modifier.size(28.dp),
            Color.Unspecified,
        )
    }
}
