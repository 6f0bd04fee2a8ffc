/*
 * Declares a suspendable contract that runs one animation inside a ScrollScope from a start offset
 * and velocity, reporting each frame through onAnimationStep.
 */
package app.animation

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

/**
 * 描述一种动画执行方式。
 *
 * @param T 值类型
 * @param V 动画向量
 */
internal interface AnimationRunner<T, V : AnimationVector> {
    suspend fun runAnimation(
        scope: ScrollScope,
        offset: T,
        velocity: T,
        onAnimationStep: (T) -> Unit
    ): AnimationResult<T, V>
}
