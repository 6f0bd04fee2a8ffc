package ru.drarerex.bank.ui.landing.web_card_binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebCardBindingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IWevCardBindingActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWevCardBindingActivity$$State`()
    }
}
