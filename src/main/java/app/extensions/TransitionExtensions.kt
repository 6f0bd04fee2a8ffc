/*
 * Wraps optional lambdas in one TransitionListener and adds it to the Transition, returning that
 * Transition so calls can chain.
 */
package app.extensions

import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener

/** Add a [TransitionListener] with the given callbacks to a [Transition]. */
internal fun Transition.addTransitionListeners(
    onEnd: ((Transition) -> Unit)? = null,
    onResume: ((Transition) -> Unit)? = null,
    onPause: ((Transition) -> Unit)? = null,
    onCancel: ((Transition) -> Unit)? = null,
    onStart: ((Transition) -> Unit)? = null
): Transition =
    addListener(object : TransitionListener {
        // Each callback left null turns its event into a no-op that returns Unit; the listener
        // stays added after the transition ends.
        override fun onTransitionEnd(transition: Transition) = onEnd?.invoke(transition) ?: Unit
        override fun onTransitionResume(transition: Transition) = onResume?.invoke(transition) ?: Unit
        override fun onTransitionPause(transition: Transition) = onPause?.invoke(transition) ?: Unit
        override fun onTransitionCancel(transition: Transition) = onCancel?.invoke(transition) ?: Unit
        override fun onTransitionStart(transition: Transition) = onStart?.invoke(transition) ?: Unit
    })
