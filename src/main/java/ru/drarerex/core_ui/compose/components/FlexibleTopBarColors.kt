/*
 * Holds the top bar's resting and scrolled container colors and blends between them as the bar
 * scrolls. Equality and hashing depend only on the two colors, so any two instances built from the
 * same pair compare equal.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class FlexibleTopBarColors internal constructor(
    val containerColor: Color,
    val scrolledContainerColor: Color,
) {
    @Composable
    fun containerColor(colorTransitionFraction: Float): Color {
        // A fraction of 0 yields containerColor and 1 yields scrolledContainerColor. LinearEasing
        // passes the fraction through unchanged, so 0.5 gives the midway mix.
        return lerp(
            containerColor,
            scrolledContainerColor,
            LinearEasing.transform(colorTransitionFraction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FlexibleTopBarColors) {
            return false
        }

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        return result
    }
}
