/*
 * Base fragment that watches global layout changes of the elbs_cc_container layout and stores in
 * the view model whether the soft keyboard is shown. The listener is added in onLayoutReady and
 * removed in onDestroyView. Each layout pass compares the visible window frame with the root view
 * height.
 */
package ecom.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import modern.payments.ecomandroid.R

abstract class KeyboardAwareFragment<ActionEvent : Any, VM : ConfigViewModel<ActionEvent>, B : ViewBinding> : BaseFragment<ActionEvent, VM, B>() {

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onLayoutReady() {
        super.onLayoutReady()
        attachKeyboardListener()
    }

    override fun onDestroyView() {
        keyboardListener?.let { listener ->
            activity?.findViewById<FrameLayout>(R.id.elbs_cc_container)
                    ?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(listener)
        }
        super.onDestroyView()
    }

    private fun attachKeyboardListener() {
        // The container is searched in the view of the last fragment of the activity's fragment
        // manager; if any step is null, no listener is added.
        activity?.supportFragmentManager?.fragments?.lastOrNull()?.view?.findViewById<ConstraintLayout?>(R.id.elbs_cc_container)?.let { layout ->
            keyboardListener = createKeyboardListener(layout)
            layout.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    private fun createKeyboardListener(layout: ConstraintLayout) =
            ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardState(layout, this) }

    companion object {

        private fun checkKeyboardState(layout: ConstraintLayout, fragment: KeyboardAwareFragment<*, *, *>) {
            val r = Rect()
            layout.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = layout.rootView.height
            val keypadHeight: Int = screenHeight - r.bottom
            val heightDiff: Int = layout.rootView.height - (r.bottom - r.top)
            // Example: a root height of 2000 with a visible frame top of 80 and bottom of 1200
            // gives keypadHeight 800, which is above 300, so the keyboard counts as visible, and
            // heightDiff 880. LayoutState is replaced only when visibility flips, so later height
            // changes alone are not pushed.
            if (heightDiff >= 0) {
                try {
                    val state = fragment.viewModel.state.value
                    // The keyboard counts as shown when it covers more than 15% of the root view
                    val isVisible = keypadHeight > screenHeight * 0.15
                    if (state.keyboardVisible != isVisible) {
                        fragment.viewModel.updateState(LayoutState(isVisible, heightDiff))
                    }
                } catch (e: IllegalStateException) { /* skip */
                }
            }
        }
    }
}
