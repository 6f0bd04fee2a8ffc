package ru.drarerex.core_ui.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.drarerex.core_ui.R

/**
 * Bottom sheet base without a title that opens fully expanded (or in the subclass's state mode) and
 * never stops at the collapsed height. A sheet with a BasePresenter hands it the arguments, the
 * saved state and the view, as BaseActivity does; without one every presenter call is a no-op.
 */
abstract class BaseBottomSheetDialogFragment<V : BaseView> : BottomSheetDialogFragment() {

    protected open fun getMvpPresenter(): BasePresenter<V>? = null

    protected open fun getMvpView(): V? = null

    /** False keeps the dialog's own style in place of the plain bottom-sheet style. */
    protected open fun useDefaultStyle() = true

    /** The BottomSheetBehavior state the sheet opens in. */
    protected open fun getStateMode(): Int? = BottomSheetBehavior.STATE_EXPANDED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useDefaultStyle()) setStyle(STYLE_NO_TITLE, R.style.AppTheme_BottomSheetDialog_NoStyle)
        arguments?.also { getMvpPresenter()?.onExtras(it) }
        savedInstanceState?.also { getMvpPresenter()?.restoreState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMvpPresenter()?.onCreate(getMvpView())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getMvpPresenter()?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        getMvpPresenter()?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set on show because the sheet view is looked up only once the dialog is displayed; if it
        // is missing, the default behavior stays.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Dragging down hides the sheet instead of stopping at the collapsed state.
                behavior.skipCollapsed = true

                behavior.state = getStateMode() ?: BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
