/*
 * Turns a stream of sheet offsets into a 0 to 1 expansion progress, writing both the remembered
 * maximum offset and the progress into Compose state.
 */
package ru.drarerex.home.ui.metro_map

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class MetroMapSheetProgressCollector(
    private val maxOffsetPxDelegate: MutableState<Float?>,
    private val progressDelegate: MutableFloatState,
) : FlowCollector<Float?> {

    /**
     * Null offsets are ignored and leave both states unchanged.
     */
    override suspend fun emit(value: Float?) {
        if (value != null) {
            // The first offset seen is taken as the fully collapsed position
            if (maxOffsetPxDelegate.value == null) {
                maxOffsetPxDelegate.value = value
            }

            val localMaxOffsetPx = maxOffsetPxDelegate.value ?: return

            // With a maximum of 800 and an offset of 200, progress is 1 - 0.25 = 0.75; an offset
            // of 1000 gives -0.25, which is clamped to 0.
            val progress = 1f - (value / localMaxOffsetPx)
            progressDelegate.floatValue = progress.coerceIn(0f, 1f)
        }
    }
}
