/*
 * Holds one reusable composable that draws a 32 dp white circle with a left-arrow drawable
 * centered inside it, for use as the back control on the profile screen.
 */
package ru.drarerex.profile.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.drarerex.profile.R

object `ComposableSingletons$ProfileScreenKt` {
    // Round back button icon used by the profile screen
    internal val `lambda$-851976479`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // Clipping to CircleShape before applying the background makes the white fill round;
            // with those two modifiers swapped the fill would be a square.
            Icon(
                painter = painterResource(R.drawable.pict_full_arow_left_black_22),
                contentDescription = null
            )
        }
    }
}
