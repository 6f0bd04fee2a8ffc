/*
 * Declares the history screen calls made by HistoryPresenter; @Skip calls reach only attached
 * views, while showOperations and setFilterDefault are replayed to reattached views.
 */
package com.miletra.gorod.ui.events.history

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.network.OperationItem

interface IHistoryFragment : MvpView {

    @Skip
    fun updateItem(position: Int)

    fun showOperations(operations: List<OperationItem>, expands: List<Boolean>)

    @Skip
    fun openIntroduction()

    @Skip
    fun showLastUpdate(lastUpdateTime: String?)

    @Skip
    fun stopRefresh()

    @Skip
    fun hideUpdateText()

    fun setFilterDefault(isDefault: Boolean)
}
