package ru.drarerex.bank.ui.card_activation.otp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardActivationOtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICardActivationOtpFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICardActivationOtpFragment$$State`()
    }
}
