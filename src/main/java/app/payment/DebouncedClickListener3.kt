/*
 * Click listener that drops clicks arriving within 400 ms of the last accepted click; listeners
 * given the same ref share one window.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener3(
    private val lastClickRef: Ref.LongRef,
    private val handler: ItemClickHandler,
    private val item: MajorHelperBannerItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: last accepted at 1000, a click at 1300 gives 300 < 400 and is ignored; a click
        // at 1400 gives exactly 400 and passes.
        if (now - lastClickRef.element < 400L) return
        lastClickRef.element = SystemClock.elapsedRealtime()
        handler.onItemClick.invoke(item)
    }
}
