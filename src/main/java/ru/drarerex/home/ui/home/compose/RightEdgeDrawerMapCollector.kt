/*
 * Forwards each received number to the wrapped Int collector as a rounded percentage.
 */
package ru.drarerex.home.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.roundToInt

class RightEdgeDrawerMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Number throws; 0.456 gives 46.
        val offset = ((value as Number).toFloat() * 100.0f).roundToInt()
        thisUnsafeFlow.emit(offset)
    }
}
