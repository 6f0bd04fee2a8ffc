package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PinCodeConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IPinCodeConfirmFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPinCodeConfirmFragment$$State`()
    }
}
