/*
 * Sets a single listener on a ViewPropertyAnimator that forwards end and start to optional
 * lambdas.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * setListener replaces any listener set earlier, and the animator is returned for chaining.
 */
internal fun ViewPropertyAnimator.addAnimatorListeners(
    onEnd: ((Animator) -> Unit)? = null,
    onStart: ((Animator) -> Unit)? = null
): ViewPropertyAnimator = setListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
})
