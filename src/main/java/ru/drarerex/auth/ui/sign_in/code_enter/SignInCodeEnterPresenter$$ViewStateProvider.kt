package ru.drarerex.auth.ui.sign_in.code_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInCodeEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ISignInCodeEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignInCodeEnterFragment$$State`()
    }
}
