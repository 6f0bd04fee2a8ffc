/*
 * Holds one composable lambda, created once with the object, that draws the left-arrow drawable
 * clipped to a circle over a light grey fill with 5 dp of inner padding.
 */
package ru.drarerex.auth.ui.sign_in.password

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
import ru.drarerex.auth.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

/**
 * The tint is Color.Unspecified, so the drawable keeps its own colours instead of the Icon's
 * content tint. The null contentDescription means accessibility services do not announce it.
 */
internal object ComposableSingletonsPasswordScreenKt {

    // Round back-arrow icon on a light grey background
    val backButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.pict_full_arow_left_black_22
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(5.dp),
            tint = Color.Unspecified
        )
    }
}
