/*
 * Reports when a composable's on-screen area crosses a visibility threshold. After each layout
 * pass, the wrapped content's window bounds are clipped against every ancestor, and the
 * visible-area fraction is derived from them. A launched effect keyed on that fraction calls
 * onVisibilityChanged only when the fraction crosses threshold. With checkLifecycle, the fraction
 * is held at 0 unless the lifecycle owner is started. A reset lambda, handed out through
 * onResetProvided, forces a callback with the current state.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun VisibilityTracker(
    threshold: Float = 1f,
    onVisibilityChanged: (Boolean) -> Unit,
    checkLifecycle: Boolean = true,
    onResetProvided: ((() -> Unit) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // A -1..-1 rect has zero width and height, so it counts as empty and keeps the ratio at 0
    // until the first layout.
    val bounds = remember { mutableStateOf(Rect(-1f, -1f, -1f, -1f)) }
    val clippedRect = remember { mutableStateOf(Rect.Zero) }
    val isStarted = remember { mutableStateOf(false) }
    val visibleRatio by remember {
        derivedStateOf {
            if (checkLifecycle && !isStarted.value) return@derivedStateOf 0f
            if (bounds.value.isEmpty) return@derivedStateOf 0f
            // Visible area over full area. For example, a 100x200 node with a 100x100 visible part
            // gives 0.5.
            clippedRect.value.width * clippedRect.value.height /
                (bounds.value.width * bounds.value.height)
        }
    }
    val modifier = Modifier.onGloballyPositioned { coordinates ->
        bounds.value = coordinates.toRect()
        // Intersect the node bounds with every ancestor's bounds to get the visible part
        clippedRect.value = generateSequence(coordinates) {
            it.parentLayoutCoordinates
        }.fold(bounds.value) { clipped, clipper ->
            clipped.intersect(clipper.toRect())
        }
    }
    Box(modifier = modifier) {
        content()
    }
    val previousRatio = remember { mutableFloatStateOf(0f) }
    // For example, with threshold 1 and the ratio going from 0.4 to 1.0, it reports true once.
    // Going from 1.0 to 1.0 reports nothing.
    LaunchedEffect(visibleRatio) {
        val wasVisible = previousRatio.floatValue >= threshold
        val isVisible = visibleRatio >= threshold
        if (wasVisible != isVisible) {
            onVisibilityChanged(isVisible)
        }
        previousRatio.floatValue = visibleRatio
    }
    // These hold the latest values, so the lambda remembered once below never reads stale
    // arguments.
    val currentRatio by rememberUpdatedState(visibleRatio)
    val currentThreshold by rememberUpdatedState(threshold)
    val currentOnVisibilityChanged by rememberUpdatedState(onVisibilityChanged)
    val reset = remember {
        {
            previousRatio.floatValue = -1f
            val isVisible = currentRatio >= currentThreshold
            // This reports regardless of whether the threshold was crossed.
            currentOnVisibilityChanged(isVisible)
            previousRatio.floatValue = currentRatio
        }
    }
    LaunchedEffect(onResetProvided) {
        // This runs again only when a different onResetProvided is passed.
        onResetProvided?.invoke(reset)
    }
    if (checkLifecycle) {
        val lifecycle = LocalLifecycleOwner.current
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isStarted.value = true
                    }

                    Lifecycle.Event.ON_STOP -> {
                        isStarted.value = false
                    }

                    else -> {}
                }
            }
            // A newly added observer receives events up to the current state, so an
            // already-started owner sets isStarted at once.
            lifecycle.lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer on dispose, or when the owner changes, stops updates to
                // stale state.
                lifecycle.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * Builds a window-space rect from the node's window position and its size.
 */
fun LayoutCoordinates.toRect(): Rect {
    val topLeft = this.positionInWindow()
    val bottomRight = this.size.toSize().run {
        topLeft.copy(
            x = topLeft.x + width,
            y = topLeft.y + height
        )
    }
    return Rect(topLeft, bottomRight)
}
