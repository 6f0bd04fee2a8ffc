/*
 * Holds the cashback screen's composable lambdas as properties of one object, so each is created
 * once when the object is first used and every caller shares that same instance.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R

internal object ComposableSingletonsCashbackScreen {
    /**
     * Draws the full up-arrow drawable at 28 dp, and the Color.Unspecified tint leaves the
     * drawable's own colours unchanged.
     */
    internal val arrowUpIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.pict_arrow_full_up_white_24),
            "",
            Modifier.size(28.dp),
            Color.Unspecified,
        )
    }

    // The text argument is not used; the same bonus circle is drawn for every value.
    internal val bonusCircleImage: @Composable (String) -> Unit = { _ ->
        Image(
            painterResource(R.drawable.pict_bonus_circle_fill_black_8),
            "",
            Modifier.fillMaxSize(),
        )
    }
}
