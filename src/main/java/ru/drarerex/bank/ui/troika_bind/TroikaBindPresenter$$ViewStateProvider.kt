package ru.drarerex.bank.ui.troika_bind

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TroikaBindPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ITroikaBindActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITroikaBindActivity$$State`()
    }
}
