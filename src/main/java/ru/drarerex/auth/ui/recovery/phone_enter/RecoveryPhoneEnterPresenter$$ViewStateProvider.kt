package ru.drarerex.auth.ui.recovery.phone_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryPhoneEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRecoveryPhoneEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRecoveryPhoneEnterFragment$$State`()
    }
}
