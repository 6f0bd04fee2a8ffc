package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletons$PullToRefreshBoxKt` {
    /**
     * Shared BoxScope content: an empty Box with no children, sized through
     * fillMaxWidth and height with 100.dp, and
     * painted with background White.
     */
    internal val `lambda$_1462808141`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(100.dp).background(Color.Companion.White),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
        }
    }
}
