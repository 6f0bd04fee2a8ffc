package ru.drarerex.help.ui.privacy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PrivacyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IPrivacyFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPrivacyFragment$$State`()
    }
}
