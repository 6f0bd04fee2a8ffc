package ru.drarerex.bank.ui.troika_bind.already_have_troika

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AlreadyHaveTroikaPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IAlreadyHaveTroikaDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAlreadyHaveTroikaDialogFragment$$State`()
    }
}
