/*
 * Declares a pointer input handler with an empty body.
 */
package ru.drarerex.home.ui.metro_map

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Being an object, one shared instance is used wherever referenced.
 */
internal object SheetContentSecondPointerHandler : PointerInputEventHandler {

    // Handles no pointer events
    override suspend fun PointerInputScope.invoke() {
    }
}
