/*
 * Runs a float fling as a decay animation on the given ScrollScope with the spec supplied at
 * construction; runAnimation only forwards its arguments to runDecay and returns that result
 * unchanged.
 */
package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

/**
 * [AnimationRunner] for float decay
 */
internal class FloatDecayRunner(private val decayAnimationSpec: DecayAnimationSpec<Float>) :
    AnimationRunner<Float, AnimationVector1D> {
    override suspend fun runAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> = runDecay(
        scope,
        offset,
        velocity,
        onAnimationStep
    )

    /**
     * Starts an AnimationState at value 0 with the fling velocity and hands it, the offset, the
     * spec and the step callback to the scope's animateDecay, returning its result.
     */
    suspend fun runDecay(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> = scope.animateDecay(
        offset,
        AnimationState(0f, velocity),
        decayAnimationSpec,
        onAnimationStep
    )
}
