/*
 * Makes a SwipeRefreshLayout give a gesture up to its children once the finger has moved sideways
 * further than the system touch slop. ACTION_DOWN records the start x and clears the flag, and
 * later moves are measured against that start.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class HorizontalScrollFriendlySwipeRefreshLayout : SwipeRefreshLayout {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var previousX = 0f
    private var declined = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    // Stops intercepting the gesture once it moves horizontally beyond the touch slop
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val dX = abs(event.x - previousX)

                // previousX is not updated on move, so dX is the total horizontal travel since
                // ACTION_DOWN. Once declined, every later move in the gesture is left to the
                // children.
                if (declined || dX > touchSlop) {
                    declined = true
                    return false
                }
            }

            MotionEvent.ACTION_DOWN -> {
                previousX = event.x
                declined = false
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
