package ru.drarerex.auth.ui.recovery.confirm_password_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryConfirmPasswordEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRecoveryConfirmPasswordEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRecoveryConfirmPasswordEnterFragment$$State`()
    }
}
