/*
 * Measures the rendered width of a string in a given text style during composition and returns it
 * in Dp.
 */
package ru.drarerex.core_ui.compose.tools.measure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

@Composable
fun measureTextWidth(text: String, style: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    // Keyed remember measures again whenever the text or style changes.
    val textWidth = remember(text, style, textMeasurer) {
        textMeasurer.measure(text, style = style).size.width
    }

    // Pixel width divided by the current density: 300 px at density 2.0 gives 150 dp.
    return with(LocalDensity.current) { textWidth.toDp() }
}
