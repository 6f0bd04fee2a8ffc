/*
 * Click listener for the OTP fragment that ignores taps within 400 ms of the last accepted one,
 * then hides the keyboard and sends DefaultStateHolder2 to the presenter. For example, with taps
 * at 1000 and 1300 ms the second is dropped. The last-click time lives in the passed LongRef.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener4(private val lastClick: Ref.LongRef, private val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClick.element < 400L) return
        lastClick.element = SystemClock.elapsedRealtime()
        val activity = fragment.requireActivity()
        // Falls back to a fresh View so a view is passed even when nothing has focus.
        KeyboardUtils.hideKeyboard(activity, activity.currentFocus ?: View(activity))
        (fragment.viewModel as Presenter).onEvent(DefaultStateHolder2)
    }
}
