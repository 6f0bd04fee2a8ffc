/*
 * Draws a horizontal row of filled circles, one per MetroLines entry, each colored from that
 * entry's color string. The negative spacing makes neighbours overlap, and zIndex decides which
 * circle covers which.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.drarerex.core.model.network.MetroLines
import ru.drarerex.core_ui.utils.toComposeColor

/**
 * Three lines with reverse on, so the first circle covers the others.
 */
@Preview
@Composable
private fun MetroStationsPreview2() {
    OverlappingMetroColors(listOf(MetroLines("#1D1D1B"), MetroLines("#5725BF"), MetroLines("#ffe249")), reverse = true)
}

@Preview
@Composable
private fun MetroStationsPreview() {
    OverlappingMetroColors(listOf(MetroLines("#1D1D1B"), MetroLines("#5725BF"), MetroLines("#ffe249")))
}

/**
 * borderColor defaults to transparent, so the ring around each circle stays invisible unless a
 * color is passed.
 */
@Composable
fun OverlappingMetroColors(
    list: List<MetroLines>,
    size: Dp = 12.dp,
    spacedBy: Dp = (-5).dp,
    borderWidth: Dp = 1.5.dp,
    borderColor: Color = Color.Transparent,
    reverse: Boolean = false,
) {
    // With size 12dp and spacing -5dp, each circle starts 7dp after the previous one and overlaps
    // it by 5dp.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(spacedBy), verticalAlignment = Alignment.CenterVertically) {
        // zIndex is i by default, so later circles draw on top; with reverse, three items get 3,
        // 2, 1 and the first is on top. A null color, or a null from toComposeColor, falls back to
        // gray.
        list.forEachIndexed { i, lines ->
            Box(
                modifier = Modifier
                    .zIndex(if (reverse) (list.size - i).toFloat() else i.toFloat())
                    .size(size)
                    .border(borderWidth, borderColor, CircleShape)
                    .padding(0.2.dp)
                    .background(lines.color?.toComposeColor() ?: Color.Gray, CircleShape),
            )
        }
    }
}
