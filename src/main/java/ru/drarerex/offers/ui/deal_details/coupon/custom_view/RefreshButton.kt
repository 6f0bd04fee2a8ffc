/*
 * A floating action button that spins while a refresh runs. Setting refreshing starts or cancels
 * an endless rotation and disables the button for that time, and any disabled state dims it to 60%
 * opacity.
 */
package ru.drarerex.offers.ui.deal_details.coupon.custom_view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RefreshButton : FloatingActionButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Going from 360 to 0 degrees turns the icon counterclockwise, one turn per 1500 ms once the
     * init block sets the repeat.
     */
    private val animator = ObjectAnimator.ofFloat(this, ImageButton.ROTATION, 360f, 0f)

    var refreshing = false
        set(value) {
            field = value
            updateRefreshing()
        }

    init {
        animator.apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
        }
    }

    private fun updateRefreshing() {
        if (refreshing) {
            animator.start()
        } else {
            // cancel leaves the icon at whatever angle it had reached.
            animator.cancel()
        }
        isEnabled = !refreshing
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.6f
    }
}
