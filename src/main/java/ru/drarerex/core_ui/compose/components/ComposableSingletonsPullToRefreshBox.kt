package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object `ComposableSingletons$PullToRefreshBoxKt` {
    /**
     * Shared BoxScope content: an empty Box with no children, sized through
     * SizeKt.fillMaxWidth$default and SizeKt.height-3ABfNKs with Dp.constructor-impl(100), and
     * painted with background White.
     */
    internal val `lambda$_1462808141`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = SizeKt.`height-3ABfNKs`(SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null), Dp.`constructor-impl`(100)).background(Color.Companion.White),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
        }
    }
}
