/*
 * ViewPager that passes touch handling to the base class only while isSwipeable is true. Otherwise
 * it neither intercepts nor consumes touches, so child views still receive them.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose pages change by swipe only while isSwipeable is true. */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    /**
     * Renames the property's JVM setter, which would otherwise be setSwipeable and clash with the
     * function below that Java callers use.
     */
    @set:JvmName("setSwipeableValue")
    var isSwipeable: Boolean = true

    fun setSwipeable(swipeable: Boolean) {
        isSwipeable = swipeable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isSwipeable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isSwipeable && super.onTouchEvent(ev)
}
