package ru.drarerex.web_chat.ui.user_data

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state of UserDataPresenter's view (Moxy looks this class up by name).
 */
class `UserDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUserDataFragment$$State`()
    }
}
