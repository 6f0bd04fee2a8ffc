/*
 * Corner size fixed in dp that ignores the shape size and converts only through density. Equality
 * and hashing depend on the dp value alone, so two instances with the same size compare equal.
 */
package app.shape.corner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class DpCornerSize(
    private val size: Float
) : CornerSize {
    override fun toPx(
        shapeSize: Long,
        density: Density
    ): Float {
        // For example, 8 dp at density 2 gives 16 px.
        return with(density) { size.dp.toPx() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        // Uses Float compareTo rather than == for comparing sizes.
        if (size.compareTo(other.size) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $size.dp)"
    }
}
