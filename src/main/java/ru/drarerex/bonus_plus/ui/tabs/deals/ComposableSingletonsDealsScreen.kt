/*
 * Holds one cached composable lambda that draws a white up-arrow icon at 28 dp. The lambda is
 * built once, so the same instance is reused across recompositions instead of being rebuilt. Its
 * body either draws the icon or skips to the end of its group, and it wraps the drawing in a trace
 * event only while tracing is on.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import ru.drarerex.bonus_plus.R

internal object ComposableSingletonsDealsScreen {

    // Composable lambda drawing the pict_arrow_full_up_white_24 icon at 28 dp
    @Suppress("UNCHECKED_CAST")
    internal val arrowUpIcon: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1970991534, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This key must stay equal to the one passed to composableLambdaInstance above.
                ComposerKt.traceEventStart(
                    -1970991534,
                    changed,
                    -1,
                    "ru.drarerex.bonus_plus.ui.tabs.deals.ComposableSingletons\$DealsScreenKt.lambda\$-1970991534.<anonymous> (DealsScreen.kt:318)"
                )
            }
            // The icon is sized to a fixed 28 dp square, overriding its intrinsic painter size.
            val modifier = SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(28))
            // The empty content description leaves the icon unlabeled for accessibility, and the
            // White tint recolors the drawable.
            IconKt.`Icon-ww6aTOc`(
                PainterResources_androidKt.painterResource(R.drawable.pict_arrow_full_up_white_24, composer, 0),
                "",
                modifier,
                Color.Companion.White,
                composer,
                Painter.`$stable` or 0xdb0,
                0
            )
            // This end call is guarded by the same trace check as the start, so start and end
            // events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
