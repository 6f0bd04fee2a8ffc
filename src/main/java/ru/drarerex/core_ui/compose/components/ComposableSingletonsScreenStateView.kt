/*
 * Holds one shared, empty composable lambda run inside a BoxScope; it emits nothing.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$ScreenStateViewKt` {
    internal val `lambda$_1574537901`: @Composable BoxScope.() -> Unit = { }
}
