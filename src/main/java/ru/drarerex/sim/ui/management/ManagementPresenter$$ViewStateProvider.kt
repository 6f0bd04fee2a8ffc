package ru.drarerex.sim.ui.management

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `ManagementPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own fresh state, so queued commands are not shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IManagementDialogFragment$$State`()
    }
}
