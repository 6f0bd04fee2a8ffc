/*
 * Gives Moxy the view state for the filter presenter, building a new
 * IHistoryOperationFilterFragment$$State on each call.
 */
package ru.drarerex.profile.ui.events.operation_filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HistoryOperationFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHistoryOperationFilterFragment$$State`()
    }
}
