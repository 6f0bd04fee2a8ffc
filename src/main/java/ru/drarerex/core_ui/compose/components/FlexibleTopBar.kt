package ru.drarerex.core_ui.compose.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * A top bar of any content height: the scroll behaviour collapses it from the bottom by its height
 * offset, down to nothing; the colour turns to the scrolled one once content scrolls under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexibleTopBar(
    modifier: Modifier = Modifier,
    colors: FlexibleTopBarColors = FlexibleTopBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable () -> Unit,
) {
    val fraction = scrollBehavior?.state?.overlappedFraction ?: 0f
    Surface(modifier = modifier, color = colors.containerColor(if (fraction > 0.01f) 1f else 0f)) {
        Layout(content = content, modifier = Modifier.clipToBounds()) { measurables, constraints ->
            val placeables = measurables.map {
                it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
            }
            val fullHeight = placeables.maxOfOrNull { it.height } ?: 0
            val state = scrollBehavior?.state
            state?.heightOffsetLimit = -fullHeight.toFloat()
            val height = (fullHeight + (state?.heightOffset ?: 0f)).roundToInt().coerceIn(0, fullHeight)
            layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, height) {
                placeables.forEach { it.place(0, 0) }
            }
        }
    }
}
