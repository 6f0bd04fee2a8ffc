package ru.drarerex.core_ui.compose

/**
 * Each call returns a new MultipleEventsCutterImpl, so callers never share an instance.
 */
fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter {
    return MultipleEventsCutterImpl()
}
