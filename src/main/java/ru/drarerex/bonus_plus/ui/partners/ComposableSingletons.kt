/*
 * Defines one composable lambda, held as a property of an object, that draws a 32 dp circle filled
 * with Grey_F2F3F7 and centers a left-arrow drawable inside it.
 */
package ru.drarerex.bonus_plus.ui.partners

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
import ru.drarerex.bonus_plus.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

internal object `ComposableSingletons$PartnersScreenKt` {
    // Round back button icon used by the partners screen
    val `lambda$-1434038620`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Grey_F2F3F7),
            contentAlignment = Alignment.Center
        ) {
            // The content description is null, so accessibility services get no label for this
            // icon on its own.
            Icon(
                painter = painterResource(R.drawable.pict_full_arow_left_black_22),
                contentDescription = null
            )
        }
    }
}
