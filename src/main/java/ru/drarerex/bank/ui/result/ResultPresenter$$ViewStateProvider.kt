package ru.drarerex.bank.ui.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `ResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IResultDialogFragment$$State`()
    }

}
