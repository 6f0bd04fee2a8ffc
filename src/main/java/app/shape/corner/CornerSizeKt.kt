/*
 * Builds CornerSize values from percentages or dp amounts, plus a private size that always
 * converts to zero pixels.
 */
package app.shape.corner

import androidx.compose.ui.unit.Density

private val ZeroCornerSize: CornerSize =
    object : CornerSize {
        override fun toPx(
            shapeSize: Long,
            density: Density
        ): Float {
            return 0f
        }

        override fun toString(): String {
            return "ZeroCornerSize"
        }
    }

/**
 * The Int becomes a Float, and PercentCornerSize rejects values outside 0 to 100.
 */
fun percent(percent: Int): CornerSize {
    return PercentCornerSize(percent.toFloat())
}

fun dp(size: Float): CornerSize = DpCornerSize(size)
