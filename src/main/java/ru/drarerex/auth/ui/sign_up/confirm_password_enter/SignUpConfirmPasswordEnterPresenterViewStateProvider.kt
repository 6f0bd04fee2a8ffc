/*
 * Gives Moxy the view state for this presenter, creating a new
 * ISignUpConfirmPasswordEnterFragment$$State on each call.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SignUpConfirmPasswordEnterPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignUpConfirmPasswordEnterFragment$$State`()
    }
}
