package ru.drarerex.auth.ui.recovery.code_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryCodeEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRecoveryCodeEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRecoveryCodeEnterFragment$$State`()
    }
}
