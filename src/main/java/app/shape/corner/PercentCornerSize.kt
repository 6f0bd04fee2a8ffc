/*
 * Corner size given as a percentage of the shape's smaller side. The percentage is checked once,
 * at construction, and must lie between 0 and 100 inclusive. Pixels scale with the shape size, and
 * density is unused. Equality and hashing depend only on the percentage.
 */
package app.shape.corner

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

internal class PercentCornerSize(private val percent: Float) : CornerSize {

    init {
        // Both ends are allowed, so 0 and 100 pass while 101 or -1 throws.
        if (percent < 0f || percent > 100f) {
            InlineClassHelperKt.throwIllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(shapeSize: Long, density: Density): Float {
        // Scales Size.getMinDimension-impl(shapeSize) by the fraction; for example, 25 percent of
        // 200 gives 50 px.
        return Size.`getMinDimension-impl`(shapeSize) * (percent / 100.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // Compared with Float compareTo, matching the hashCode below.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
