/*
 * Animates a ViewPager2 to a target page over a chosen duration. A ValueAnimator drives stepwise
 * scrolls of the pager's inner RecyclerView, and when it ends the pager's own current item is set
 * to that page. The file also sets over-scroll mode on that inner view.
 */
package ru.drarerex.core_ui.utils

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setCurrentItem(index: Int, duration: Long, interpolator: TimeInterpolator = LinearInterpolator(), pageWidth: Int = width - paddingLeft - paddingRight) {
    val viewPager2 = this
    // The distance is the page width times the page difference. For example, a width of 1080
    // moving from page 1 to page 3 gives 2160 px; moving backwards gives a negative value.
    val pxToDrag: Int = pageWidth * (index - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    // Keeps the last animated value so each frame scrolls only by the difference, keeping the
    // total scroll equal to pxToDrag.
    var previousValue = 0

    val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
    animator.addUpdateListener { (it as ValueAnimator).let { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        if (recyclerView != null) {
            recyclerView.scrollBy(currentPxToDrag.toInt(), 0)
        }

        previousValue = currentValue
    } }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // Commits the index so currentItem matches where the scroll ended. The post call runs
            // requestTransform after this update, so page transformers are applied at the final
            // position.
            viewPager2.setCurrentItem(index, true)
            viewPager2.post { viewPager2.requestTransform() }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/** Sets the over-scroll mode of the pager's inner RecyclerView (its first child). */
fun ViewPager2.setOverScrollModeForChild(mode: Int) {
    getChildAt(0)?.overScrollMode = mode
}
