/*
 * Adapts window insets to Compose padding. Each side is read from the insets in pixels for the
 * stored density and converted to dp on every call, so the padding follows the insets' current
 * values. Equality and hashing cover both fields.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class InsetsPaddingValues(insets: WindowInsets, density: Density) : PaddingValues {
    private final val insets: WindowInsets
    private final val density: Density
    init {
        this.insets = insets
        this.density = density
    }

    public override fun calculateTopPadding(): Float {
        // The pixel count is taken from the insets when this is called, and the dp result is
        // returned as a raw Float.
        return this.density.toDp(this.insets.getTop(this.density))
    }

    public override fun calculateBottomPadding(): Float {
        return this.density.toDp(this.insets.getBottom(this.density))
    }

    /**
     * calculateLeftPadding reads insets.getLeft and calculateRightPadding reads insets.getRight.
     * Keep this pairing if either side changes.
     */
    public override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        // The layout direction is passed through, so the insets decide which physical side applies
        // for that direction.
        return this.density.toDp(this.insets.getLeft(this.density, layoutDirection))
    }

    public override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return this.density.toDp(this.insets.getRight(this.density, layoutDirection))
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }
        if (!(this.insets == other.insets)) {
            return false
        }
        return (this.density == other.density)
    }

    public override fun hashCode(): Int {
        // Combines the fields as 31 times the insets hash plus the density hash, over the same
        // fields that equals compares.
        return (31 * this.insets.hashCode()) + this.density.hashCode()
    }

    public override fun toString(): String {
        return "InsetsPaddingValues(insets=${this.insets}, density=${this.density})"
    }
}
