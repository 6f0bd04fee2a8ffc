package ru.drarerex.bank.ui.main_screens.settings.change_pin.otp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangePinOtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IChangePinOtpFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChangePinOtpFragment$$State`()
    }
}
