/*
 * Builds FlexibleTopBarColors from the current MaterialTheme, so it has to be called during
 * composition under a theme.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Immutable
object FlexibleTopBarDefaults {

    @Composable
    fun topAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color = if (containerColor == MaterialTheme.colorScheme.surface) {
            MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
        } else containerColor,
    ): FlexibleTopBarColors {
        return FlexibleTopBarColors(
            containerColor,
            scrolledContainerColor,
        )
    }
}
