package ru.drarerex.auth.ui.sign_in.captcha_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInCaptchaEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ISignInCaptchaEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignInCaptchaEnterFragment$$State`()
    }
}
