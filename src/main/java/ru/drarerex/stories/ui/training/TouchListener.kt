/*
 * Turns touches into story controls: a press pauses, a release or cancel resumes, and a quick,
 * nearly still tap moves forward or back depending on which half of the view it hit, measured
 * against the press saved on ACTION_DOWN.
 */
package ru.drarerex.stories.ui.training

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

fun getTouchListener(
    touchSlop: Int,
    onPauseStateChange: (Boolean) -> Unit,
    onNavigateNext: () -> Unit,
    onNavigatePrevious: () -> Unit,
): View.OnTouchListener {
    return object : View.OnTouchListener {
        /**
         * Null until the first ACTION_DOWN, so a release with no recorded press is never a tap.
         */
        private var downY: Float? = null
        private var downX: Float? = null
        private var downTime: Long? = null

        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = motionEvent.rawX
                    downY = motionEvent.rawY
                    // eventTime is in milliseconds, matching the 300 ms limit.
                    downTime = motionEvent.eventTime
                    onPauseStateChange(true)
                }
                MotionEvent.ACTION_UP -> {
                    val upY = motionEvent.rawY
                    val upX = motionEvent.rawX
                    val upTime = motionEvent.eventTime
                    // Raw coordinates make the distances independent of the view's position.
                    val deltaX = downX?.let { abs(upX - it) }
                    val deltaY = downY?.let { abs(upY - it) }
                    val deltaTime = downTime?.let { upTime - it }
                    // A short tap without movement: right half goes forward, left half goes back
                    if (deltaX != null && deltaY != null && deltaTime != null &&
                        deltaX < touchSlop && deltaY < touchSlop && deltaTime < 300
                    ) {
                        if (view != null) {
                            // With view-local x and integer half width, in a 1000-pixel view x 700
                            // exceeds 500 and goes next; x 500 goes previous.
                            if (view.width / 2 < motionEvent.x) {
                                onNavigateNext()
                            } else {
                                onNavigatePrevious()
                            }
                        }
                    }
                    onPauseStateChange(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    return false
                }
                MotionEvent.ACTION_CANCEL -> {
                    onPauseStateChange(false)
                }
                else -> return false
            }
            // Returning false reports no event as consumed.
            return false
        }
    }
}
