/*
 * Helpers for View alpha, margins, size, visibility and the Rect queries. Margin and size setters
 * write back layoutParams so the change is applied. The Rect helpers accept a null View and then
 * return an empty Rect.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/** Fade-animate a [View] from [from] to [to] with the given [duration]. */
internal fun View.fadeAnimate(from: Float?, to: Float?, duration: Long) {
    // A null from or to means 0f, so fadeAnimate(null, 1f, 300) fades in from fully transparent
    // over 300 ms.
    alpha = from ?: 0f
    clearAnimation()
    animate()
        .alpha(to ?: 0f)
        .setDuration(duration)
        .start()
}

/**
 * Set margins for this [View], retaining old margins if no new values specified.
 */
internal fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Does nothing when the params are null or not margin params.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Null arguments keep the current value, so setMargins(top = 8) changes only the top
            // margin.
            marginStart = start ?: marginStart
            topMargin = top ?: topMargin
            marginEnd = end ?: marginEnd
            bottomMargin = bottom ?: bottomMargin
            // Assigns the params back to the View so the new margins take effect.
            layoutParams = this
        }
    }
}

/**
 * With a null receiver the Rect stays empty, with all four sides 0.
 */
internal fun View?.globalVisibleRect(): Rect = Rect().also { this?.getGlobalVisibleRect(it) }
internal fun View?.hitRect(): Rect = Rect().also { this?.getHitRect(it) }
internal fun View?.localVisibleRect(): Rect = Rect().also { this?.getLocalVisibleRect(it) }

/**
 * True when the global and local visible rects differ; a null View gives false.
 */
internal val View?.isRectVisible: Boolean get() =
    this != null && globalVisibleRect() != localVisibleRect()

internal val View?.isVisible: Boolean get() = this != null && visibility == View.VISIBLE

internal fun View.gone() = run { visibility = View.GONE }

internal fun View.invisible() = run { visibility = View.INVISIBLE }

/**
 * Zeroes every margin and makes both dimensions MATCH_PARENT.
 */
internal fun View.resetLayout() {
    setMargins(start = 0, top = 0, end = 0, bottom = 0)
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

internal fun View.visible() = run { visibility = View.VISIBLE }

/** Set the size of this [View]. */
internal fun View.setSize(width: Int, height: Int) {
    // layoutParams must already be non-null here.
    layoutParams.width = width
    layoutParams.height = height
    // Writing the same params back makes the View apply the new size.
    layoutParams = layoutParams
}

/**
 * Fades out and then becomes GONE when it was VISIBLE; otherwise it becomes VISIBLE at once and
 * fades from 0 to 1.
 */
internal fun View.toggleVisibility() {
    val wasVisible = visibility == View.VISIBLE

    ObjectAnimator.ofFloat(
        this,
        "alpha",
        if (wasVisible) 1f else 0f,
        if (!wasVisible) 1f else 0f
    ).apply {
        // The fade lasts the system double-tap timeout.
        duration = ViewConfiguration.getDoubleTapTimeout().toLong()
        if (wasVisible) addListener(object : AnimatorListenerAdapter() {
            // GONE is set only once the fade-out ends, so the fade stays visible.
            override fun onAnimationEnd(animation: Animator?) = gone()
        })
        else visible()
    }.start()
}
