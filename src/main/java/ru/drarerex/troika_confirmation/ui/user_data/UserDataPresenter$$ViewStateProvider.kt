package ru.drarerex.troika_confirmation.ui.user_data

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IUserDataFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUserDataFragment$$State`()
    }
}
