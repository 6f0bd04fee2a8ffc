/*
 * Ignores clicks that come within 400 ms of the last accepted one, tracked through a shared
 * LongRef.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedActionClickListener(
    private val lastClickTime: Ref.LongRef,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: last at 1000, click at 1300 is dropped; at 1450 runs.
        if (now - lastClickTime.element < 400L) return
        lastClickTime.element = SystemClock.elapsedRealtime()
        clickAction(view)
    }
}
