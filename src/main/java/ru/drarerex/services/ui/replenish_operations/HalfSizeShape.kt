/*
 * Compose Shape whose outline is a rectangle over one horizontal half of the bounds, at full
 * height; which half depends on both clipStart and the layout direction.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Keeps the end half of the bounds when clipStart is set, otherwise the start half.
internal class HalfSizeShape(private val clipStart: Boolean) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val halfWidth = size.width / 2f
        // The right half is kept when LTR with clipStart, or RTL without it; e.g. width 200 gives
        // halfWidth 100, so LTR with clipStart yields a rect from x=100, width 100.
        val topLeft = if ((layoutDirection == LayoutDirection.Ltr) == clipStart) Offset(halfWidth, 0f) else Offset.Zero
        return Outline.Rectangle(
            Rect(
                topLeft,
                Size(halfWidth, size.height)
            )
        )
    }
}
