package ru.drarerex.bank.ui.main_screens.settings.change_pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangePinPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IChangePinActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChangePinActivity$$State`()
    }
}
