/*
 * Holds one shared composable lambda that draws the back control's visual content for the quest
 * screen. Clipping comes before the background so the grey fill is painted only inside the circle,
 * and the Box centres the arrow icon.
 */
package ru.drarerex.profile.ui.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.profile.R

object ComposableSingletonsQuestScreenKt {

    // Round grey 32dp button with a left arrow
    val backButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Grey_F2F3F7),
            contentAlignment = Alignment.Center,
        ) {
            // A null description marks the arrow as decorative, so accessibility services read no
            // label for it.
            Icon(
                painter = painterResource(R.drawable.pict_full_arow_left_black_22),
                contentDescription = null,
            )
        }
    }
}
