package ru.drarerex.bank.ui.main_screens.operation_detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OperationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IOperationDetailsActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOperationDetailsActivity$$State`()
    }
}
