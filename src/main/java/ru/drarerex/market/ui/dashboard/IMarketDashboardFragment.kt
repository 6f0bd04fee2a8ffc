/*
 * Declares what the market dashboard screen must do when driven from outside: render blocks, fill
 * one block's content, show progress or errors, navigate, show dialogs, switch tabs and open
 * insurance.
 */
package ru.drarerex.market.ui.dashboard

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.market.model.DashboardBlock

interface IMarketDashboardFragment : BaseView {

    fun showDashboardBlocks(blocks: List<DashboardBlock>)
    /**
     * Position indexes the list passed to showDashboardBlocks.
     */
    fun showContent(position: Int, content: Any)
    fun showProgress()
    fun showError(message: String)
    fun makeNavigationAction(action: MainNavigationAction)
    fun showDialogFragment(fragment: DialogFragment)
    fun switchTab(id: Long)
    fun openInsurance(serviceId: Long)

}
