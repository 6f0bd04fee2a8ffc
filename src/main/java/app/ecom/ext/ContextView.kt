/*
 * Context helpers that turn dimension resources into pixels and show the soft keyboard for a view.
 */
package app.ecom.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

internal fun Context.dimenToPx(resId: Int): Int = resources.getDimension(resId).roundToInt()

internal fun Context.dimenPixelSize(resId: Int): Int = resources.getDimensionPixelSize(resId)

internal fun Context.showKeyboardFor(view: View) {
    // The keyboard is requested only when the view actually takes focus.
    if (view.requestFocus()) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
