/*
 * Wraps a Float flow as an Int flow; each collection wraps the downstream collector in
 * RightEdgeDrawerMapCollector.
 */
package ru.drarerex.home.ui.home.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RightEdgeDrawerFlow(
    private val thisUnsafeTransform: Flow<Float>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        thisUnsafeTransform.collect(RightEdgeDrawerMapCollector(collector))
    }
}
