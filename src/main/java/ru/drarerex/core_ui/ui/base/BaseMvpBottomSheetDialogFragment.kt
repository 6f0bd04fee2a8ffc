/*
 * Moxy-based counterpart of BaseBottomSheetDialogFragment with a fixed title-less style, always
 * opening fully expanded.
 */
package ru.drarerex.core_ui.ui.base

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import ru.drarerex.core_ui.R

abstract class BaseMvpBottomSheetDialogFragment : MvpBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_BottomSheetDialog_NoStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up on show, once the dialog's content is in place; if
        // R.id.design_bottom_sheet is absent the default behavior stays.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Dragging down then hides the sheet instead of stopping at the collapsed height.
                behavior.skipCollapsed = true

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
