/*
 * Animator listener that sets the view's height back to WRAP_CONTENT once an animation ends, so
 * the view sizes to its content again.
 */
package app.payment

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

internal class ViewHeightResetListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Assigning layoutParams back, not only changing the height field, makes the view request
        // a new layout.
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /**
     * A cancelled animator also calls onAnimationEnd, so the height is reset on cancel as well.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
