/*
 * Holds one shared, empty composable lambda run inside a RowScope; it emits nothing.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$TopAppBarKt` {
    internal val `lambda$_1474422923`: @Composable RowScope.() -> Unit = { }
}
