package ru.drarerex.core_ui.utils

import android.view.View

class OnSingleClickListener(
    private val delay: Long,
    private val block: () -> Unit
) : View.OnClickListener {
    /**
     * Starting at zero lets the first click through.
     */
    private var lastClickTime: Long = 0

    // Ignores clicks that come sooner than [delay] ms after the last handled one.
    override fun onClick(v: View?) {
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime < delay) {
            return
        }
        // Only handled clicks reset the window, so repeated quick taps cannot keep extending it.
        lastClickTime = thisClickTime
        block()
    }
}
