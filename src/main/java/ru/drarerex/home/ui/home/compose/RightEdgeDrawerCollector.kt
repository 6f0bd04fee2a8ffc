/*
 * Reacts only to the two end positions: 0 runs onDrawerClose and then clears focus, and 100 runs
 * onDrawerOpen. Any other value, such as 57, does nothing.
 */
package ru.drarerex.home.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

import androidx.compose.ui.focus.FocusManager

// Receives the drawer position in percent: 0 means closed, 100 means open
internal class RightEdgeDrawerCollector(
    private val onDrawerOpen: () -> Unit,
    private val onDrawerClose: () -> Unit,
    private val focusManager: FocusManager,
)  : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (value) {
            0 -> {
                onDrawerClose()
                // Focus is cleared after the close callback has run.
                focusManager.clearFocus()
            }

            100 -> {
                onDrawerOpen()
            }
        }
    }
}
