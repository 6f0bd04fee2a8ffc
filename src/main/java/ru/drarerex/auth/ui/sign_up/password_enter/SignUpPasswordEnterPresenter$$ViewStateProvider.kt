/*
 * Hands Moxy a new ISignUpPasswordEnterFragment state object, which holds the view commands of
 * this presenter.
 */
package ru.drarerex.auth.ui.sign_up.password_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPasswordEnterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignUpPasswordEnterFragment$$State`()
    }
}
