/*
 * Defines a shared Glance loading spinner: a 24 dp circular progress indicator kept as a
 * composable lambda in an object, so every caller reuses one instance of the lambda.
 */
package ru.drarerex.troika_widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.color.ColorProvider
import androidx.glance.layout.size

internal object ComposableSingletons {
    // Small progress indicator with the same colour for day and night themes
    val loadingIndicator: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = GlanceModifier.size(24.dp),
            color = ColorProvider(day = Color.White, night = Color.White),
        )
    }
}
