/*
 * Turns a corner size into pixels for a given shape size.
 */
package app.shape.corner

import androidx.compose.ui.unit.Density

interface CornerSize {
    fun toPx(shapeSize: Long, density: Density): Float
}
