/*
 * Click listener that ignores clicks arriving within 400 ms of the last accepted one. An accepted
 * click clears the error text and then sends RetryClicked to the presenter.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import spay.sdk.R

internal class DebouncedClickListener(
    private val lastClickRef: Ref.LongRef,
    private val binding: ConfirmationScreen,
    private val presenterHolder: PresenterHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Защита от двойного нажатия
        if (SystemClock.elapsedRealtime() - lastClickRef.element < 400L) return
        // Updated only for accepted clicks, so the 400 ms window always counts from the last click
        // that got through.
        lastClickRef.element = SystemClock.elapsedRealtime()

        binding.views.errorText?.setText(R.string.spay_empty_string)

        (presenterHolder.presenter() as Presenter)
            .onEvent(RetryClicked)
    }
}
