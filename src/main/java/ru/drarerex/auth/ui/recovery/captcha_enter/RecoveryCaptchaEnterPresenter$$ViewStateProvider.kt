package ru.drarerex.auth.ui.recovery.captcha_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryCaptchaEnterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRecoveryCaptchaEnterFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRecoveryCaptchaEnterFragment$$State`()
    }
}
