/*
 * Defines a reusable composable lambda that draws the purple bonus picture in the middle of a
 * full-width row.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.drarerex.core_ui.R

// Centered bonus icon; the text argument is not used
internal val bonusIcon: @Composable (String) -> Unit = { _ ->
    Box(modifier = Modifier.fillMaxWidth()) {
        // The surrounding Box takes the full width, so aligning the image to Center puts it in the
        // middle of the row instead of at its start.
        Image(
            painter = painterResource(R.drawable.pict_bonus_fill_purple_12),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
