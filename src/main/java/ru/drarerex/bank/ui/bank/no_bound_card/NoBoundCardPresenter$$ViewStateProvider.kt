package ru.drarerex.bank.ui.bank.no_bound_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NoBoundCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the INoBoundCardDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INoBoundCardDialogFragment$$State`()
    }
}
