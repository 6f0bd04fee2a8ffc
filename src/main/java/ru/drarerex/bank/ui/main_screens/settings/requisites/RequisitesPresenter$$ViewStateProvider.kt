package ru.drarerex.bank.ui.main_screens.settings.requisites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name
class `RequisitesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a fresh state object for a presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRequisitesActivity$$State`()
    }
}
