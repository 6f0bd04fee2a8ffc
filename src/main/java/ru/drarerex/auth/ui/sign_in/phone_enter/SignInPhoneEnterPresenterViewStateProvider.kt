/*
 * Supplies Moxy with a new ISignInPhoneEnterFragment$$State as SignInPhoneEnterPresenter's view
 * state.
 */
package ru.drarerex.auth.ui.sign_in.phone_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInPhoneEnterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignInPhoneEnterFragment$$State`()
    }


}
