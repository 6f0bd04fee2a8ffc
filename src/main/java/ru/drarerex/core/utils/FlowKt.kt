/*
 * Counts down in 1000 ms steps regardless of millisInterval: 3500 ticks 3500, 2500, 1500, 500.
 */
@file:JvmName("FlowKt")

package ru.drarerex.core.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

fun countDownTimerFlow(
    millisTime: Long,
    millisInterval: Long,
    onTick: (millisUntilFinished: Long) -> Unit
) = (millisTime downTo 0 step 1000L).asFlow().onEach {
    onTick(it)
    delay(millisInterval)
}
