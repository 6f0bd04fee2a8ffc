package ru.drarerex.bank.ui.dkbo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DkboPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IDkboActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDkboActivity$$State`()
    }
}
