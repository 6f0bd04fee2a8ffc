/*
 * Holds one shared composable lambda that draws nothing. When its group must run, it only opens
 * and closes a trace section labelled with its key; otherwise it skips to the group end.
 */
package ru.drarerex.home.ui.metro_map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsMetroMapScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda480451867: Function2<Composer, Int, Unit> = composableLambdaInstance(
        480451867,
        false,
    ) { it: Composer, i: Int ->
        if (it.shouldExecute((i and 3) != 2, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    480451867,
                    i,
                    -1,
                    "ru.drarerex.home.ui.metro_map.ComposableSingletons\$MetroMapScreenKt.lambda\$480451867.<anonymous> (MetroMapScreen.kt:189)",
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
