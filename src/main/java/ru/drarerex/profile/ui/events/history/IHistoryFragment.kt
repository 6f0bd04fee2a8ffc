package ru.drarerex.profile.ui.events.history

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.profile.model.OperationItem

/**
 * Unannotated methods are replayed through AddToEndSingleStrategy in IHistoryFragment$$State, so a
 * reattached view gets the latest list and filter state.
 */
interface IHistoryFragment : MvpView {
    fun showOperations(operations: List<OperationItem>, expands: List<Boolean>)
    fun setFilterDefault(isDefault: Boolean)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    /**
     * Skip commands are dropped if no view is attached when they are called.
     */
    @Skip
    fun stopRefresh()

    @Skip
    fun hideUpdateText()

    @Skip
    fun showLastUpdate(lastUpdateTime: String)

    @Skip
    fun updateItem(position: Int)
}
