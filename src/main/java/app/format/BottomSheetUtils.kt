package app.format

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import modern.payments.ecomandroid.R
import com.google.android.material.R as MaterialR

/**
 * Converts density-independent pixels (dp) to pixels (px).
 */
private fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Expands the Bottom Sheet to cover the screen with a top margin. This includes setting
 * the sheet's height to match the parent and applying a margin from the top.
 * @param topPadding The top margin to apply to the container view (default is 48 dp).
 */
fun BottomSheetDialogFragment.expandSheet(topPadding: Int = 48) {
    // 1. Expand the main sheet container to fill the screen height (-1 is MATCH_PARENT).
    dialog?.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)?.layoutParams?.height = -1

    // 2. Let the card container wrap its content.
    dialog?.findViewById<ConstraintLayout>(R.id.elbs_cc_container)?.layoutParams?.height = -2 // WRAP_CONTENT

    // 3. Let the fragment container fill the available height.
    dialog?.findViewById<FragmentContainerView>(R.id.elbs_fcv_container)?.layoutParams?.height = -1 // MATCH_PARENT

    // 4. Set a top margin to push the content down from the status bar/top edge.
    setTopMargin(topPadding)
}

/**
 * Sets a fixed top margin on the parent container of the main bottom sheet layout.
 *
 * This pushes the entire sheet content down from the top edge of the screen.
 * @param topPadding The desired margin in density-independent pixels (dp). Defaults to 48 dp.
 */
fun BottomSheetDialogFragment.setTopMargin(topPadding: Int = 48) {
    // 1. Find the main sheet layout (design_bottom_sheet).
    // 2. Take its parent view.
    val sheetLayout = dialog?.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)?.parent as? View

    // Safety check: ensure the parent view exists before proceeding.
    if (sheetLayout != null) {
        // The parent's LayoutParams are expected to be FrameLayout.LayoutParams.
        val params = sheetLayout.layoutParams as FrameLayout.LayoutParams

        // Set a fixed top margin on the parent container (to push content down).
        val marginInPixels = topPadding.dpToPx()
        // Apply margins (Left, Top, Right, Bottom). We keep Left, Right, and Bottom margins unchanged,
        // and set the Top margin to marginInPixels.
        params.setMargins(params.leftMargin, marginInPixels, params.rightMargin, params.bottomMargin)

        // Apply the updated parameters back to the view.
        sheetLayout.layoutParams = params
    }
}
