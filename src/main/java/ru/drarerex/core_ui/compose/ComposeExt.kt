/*
 * Adds click modifiers that draw no ripple. clickableNoRipple passes every tap straight through,
 * while clickableSingle sends each tap through a MultipleEventsCutter so that rapid repeats are
 * dropped.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.clickableNoRipple(onClick: () -> Unit) = composed {
    // Inside composed, remember keeps one interaction source per modified element across
    // recompositions. The null indication below means nothing is drawn on press.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so that the cutter and its last-event time survive recomposition. A new cutter on
    // each recomposition would start with a fresh timestamp.
    val singleEventCutter = remember { MultipleEventsCutter.get() }
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            singleEventCutter.processEvent { onClick() }
        }
    )
}
