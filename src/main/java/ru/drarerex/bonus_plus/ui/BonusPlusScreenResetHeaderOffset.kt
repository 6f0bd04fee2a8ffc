/*
 * Animates a header height offset back to zero over 350 milliseconds. The caller stays suspended
 * until the animation finishes or is cancelled.
 */
package ru.drarerex.bonus_plus.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun resetHeaderOffset(animatedHeightOffset: Animatable<Float, AnimationVector1D>) {
    animatedHeightOffset.animateTo(
        targetValue = 0f, animationSpec = tween(
            durationMillis = 350
        )
    )
}
