/*
 * Ignores clicks that come within 400 ms of the last accepted one, measured with elapsedRealtime.
 * Each accepted click updates the lastClickTime object before calling the handler, so listeners
 * given the same object share one window.
 */
package app.payment

import android.os.SystemClock
import android.view.View

internal class ClickDebounceListener(
	private val lastClickTime: kotlin.jvm.internal.o0_2,
	private val handler: ItemClickHandler,
	private val payload: ClickableItem
) : View.OnClickListener {

	override fun onClick(v: View) {
		if (SystemClock.elapsedRealtime() - lastClickTime.b < 400) {
			return
		}
		lastClickTime.b = SystemClock.elapsedRealtime()
		handler.onItemClick.invoke(payload)
	}

}
