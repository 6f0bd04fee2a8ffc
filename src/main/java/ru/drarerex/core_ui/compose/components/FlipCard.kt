/*
 * Shows one of two composable faces on a card that turns about its vertical axis when clicked. A
 * remembered boolean picks the target angle, and animateFloatAsState tweens the rotation between 0
 * and 180 degrees. The outer layer applies that rotation to both faces, and each face hides itself
 * during the half of the turn where it should not be seen.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.clickableNoRipple

@Composable
fun FlipCard(
    modifier: Modifier = Modifier,
    front: @Composable () -> Unit,
    back: @Composable () -> Unit,
    flipped: Boolean = false,
) {
    // The flipped parameter only seeds the state, because remember keeps the first value. Later
    // changes to the parameter therefore do not turn the card.
    var isFlipped by remember { mutableStateOf(flipped) }

    // Each click reverses the target. A click in the middle of a turn animates back from the
    // current angle over a fresh 400 ms tween.
    val rotation by animateFloatAsState(
        targetValue = if (isFlipped) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing),
        label = "flip"
    )

    val density = LocalDensity.current.density

    Box(
        modifier = modifier
            .clickableNoRipple { isFlipped = !isFlipped }
            .graphicsLayer {
                rotationY = rotation
                // The camera distance is scaled by screen density so the perspective during the
                // turn looks alike on different displays.
                cameraDistance = 16 * density
                // Offscreen compositing draws both faces into one layer before the rotation and
                // their alpha are applied.
                compositingStrategy = CompositingStrategy.Offscreen
            }
    ) {
        // Front side is shown during the first half of the rotation
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = if (rotation < 90f) 1f else 0f
                }
        ) {
            front()
        }

        // Back side is pre-rotated so it is not mirrored once the card turns over
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    rotationY = 180f
                    // The swap happens at 90 degrees, where the card is edge-on, so the sudden
                    // change in alpha cannot be seen.
                    alpha = if (rotation >= 90f) 1f else 0f
                }
        ) {
            back()
        }
    }
}

@Preview
@Composable
private fun FlipCardPreview() {
    FlipCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(338.dp),
        front = { Box(Modifier.fillMaxSize().background(Color.Blue)) },
        back = { Box(Modifier.fillMaxSize().background(Color.Red)) },
    )
}

@Preview
@Composable
private fun FlipCardPreview2() {
    FlipCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(338.dp),
        front = { Box(Modifier.fillMaxSize().background(Color.Blue)) },
        back = { Box(Modifier.fillMaxSize().background(Color.Red)) },
        flipped = true
    )
}
