package ru.drarerex.sim.ui.order_history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `OrderHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own fresh state, so the stored fragment command is not shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOrderHistoryActivity$$State`()
    }
}
