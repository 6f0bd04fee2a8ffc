/*
 * Draws a small grey bar with rounded ends below the top edge of the caller's space.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.Grey_A9B0C3

@Composable
fun Handler(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .width(32.dp)
            .height(4.dp)
            .background(Grey_A9B0C3, RoundedCornerShape(50.dp))
    )
}
