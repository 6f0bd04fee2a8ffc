/*
 * Base for dialog fragments that show an AppCompatDialog with a transparent style. These dialogs
 * are not cancelable unless a subclass overrides isCancelableImpl to return true.
 */
package ru.drarerex.core_ui.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ru.drarerex.core_ui.R

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is applied here so a subclass only overrides the property and never this
        // method.
        isCancelable = isCancelableImpl
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        return AppCompatDialog(requireContext(), R.style.Dialog_Transparent)
    }

    protected open val isCancelableImpl: Boolean
        get() = false

}
