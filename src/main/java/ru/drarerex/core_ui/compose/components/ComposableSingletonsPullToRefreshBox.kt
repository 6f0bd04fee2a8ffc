package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import r3.i_2

object `ComposableSingletons$PullToRefreshBoxKt` {
    /**
     * Shared BoxScope content: an empty Box with no children, sized through SizeKt.g and SizeKt.h
     * with i_2.j(100), and painted with background h.
     */
    internal val `lambda$_1462808141`: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = SizeKt.h(SizeKt.g(Modifier, 0.0f, 1, null), i_2.j(100)).background(Color.Companion.h()),
            contentAlignment = Alignment.Companion.o(),
        ) {
        }
    }
}
