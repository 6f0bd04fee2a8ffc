/*
 * Draws a row of small circular dots and fills the leading ones to show how many of a fixed number
 * of positions are taken. DotInput loops over the positions and passes each one's filled flag to
 * Dot, which draws either a solid black circle or an outlined one.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DotInput(
    count: Int = 4,
    filled: Int,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        for (position in 0 until count) {
            // With count 4 and filled 2 this gives two solid dots and then two outlined ones. A
            // filled value of 0 or less leaves every dot empty, and one above count fills them all
            // without adding dots.
            val isFilled = position < filled
            Dot(
                filled = isFilled
            )
        }
    }
}

@Composable
private fun Dot(
    filled: Boolean,
) {
    // The size is set before then, so both variants take the same 11 dp box and the row does not
    // shift as dots fill.
    Box(
        modifier = Modifier
            .size(11.dp)
            .then(
                if (filled) {
                    // Clipping comes before the background so the fill is drawn as a circle rather
                    // than a square.
                    Modifier
                        .clip(CircleShape)
                        .background(Color.Black)
                } else {
                    Modifier.border(
                        width = 1.5.dp,
                        color = Color.Black,
                        shape = CircleShape
                    )
                }
            )
    )
}

@Preview
@Composable
private fun DotInputPreview() {
    DotInput(count = 4, filled = 1)
}
