/*
 * Once a horizontal drag passes the touch slop, the layout takes over the gesture and moves the
 * last child by translationX, between 0 (closed) and minus the first child's width (open). On
 * release, moveTo settles the view and records isOpened. It calls onOpenListener only on a change
 * from closed to open, and ViewBinderHelper uses that call to track opened items.
 */
package ru.drarerex.core_ui.widgets.custom_views.swipe_reveal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Two layers: the last child is the main view, the first child lies under it at the right edge.
 * Dragging the main view left reveals the under view; released past half of its width the layout
 * opens, otherwise it closes.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var isOpened: Boolean = false
        private set

    internal var onOpenListener: ((SwipeRevealLayout) -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false

    /**
     * With a single child, that child is the main view and revealWidth is 0, so nothing can be
     * revealed.
     */
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private var dragLocked = false

    /** A locked layout does not start a swipe. */
    fun setLockDrag(lock: Boolean) { dragLocked = lock }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Each gesture starts undragged, so taps and short moves still reach the children.
            MotionEvent.ACTION_DOWN -> { downX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (!dragLocked && abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val main = mainView ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> if (!dragLocked) {
                // The finger offset is added to where the view rests: with the layout open and
                // revealWidth 120, a 30-pixel drag to the right gives -90.
                val start = if (isOpened) -revealWidth.toFloat() else 0f
                main.translationX = (start + ev.x - downX).coerceIn(-revealWidth.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The layout opens only past half the width: with revealWidth 120, a translation
                // of -70 gives 70 > 60, so it opens, while -50 closes it.
                moveTo(-main.translationX > revealWidth / 2f, true)
                dragging = false
            }
        }
        return true
    }

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView ?: return
        val target = if (open) -revealWidth.toFloat() else 0f
        if (animation) main.animate().translationX(target).setDuration(200L).start() else main.translationX = target
        val wasOpened = isOpened
        // isOpened changes at once, before any animation ends.
        isOpened = open
        if (open && !wasOpened) onOpenListener?.invoke(this)
    }
}
