package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PinCodeEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IPinCodeEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPinCodeEnterFragment$$State`()
    }
}
