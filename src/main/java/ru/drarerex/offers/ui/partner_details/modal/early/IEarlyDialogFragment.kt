/*
 * The contract through which the presenter hands the view a fragment to display.
 */
package ru.drarerex.offers.ui.partner_details.modal.early

import androidx.fragment.app.Fragment
import ru.drarerex.core_ui.ui.base.BaseView

interface IEarlyDialogFragment : BaseView {

    fun showFragment(fragment: Fragment)
}
