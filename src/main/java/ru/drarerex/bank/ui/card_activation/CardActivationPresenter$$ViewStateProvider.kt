package ru.drarerex.bank.ui.card_activation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardActivationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICardActivationActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICardActivationActivity$$State`()
    }
}
