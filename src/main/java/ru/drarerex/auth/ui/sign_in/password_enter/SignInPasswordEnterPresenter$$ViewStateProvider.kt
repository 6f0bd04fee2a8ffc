package ru.drarerex.auth.ui.sign_in.password_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInPasswordEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ISignInPasswordEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignInPasswordEnterFragment$$State`()
    }
}
