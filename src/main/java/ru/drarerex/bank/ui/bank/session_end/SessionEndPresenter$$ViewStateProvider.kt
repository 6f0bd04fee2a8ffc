package ru.drarerex.bank.ui.bank.session_end

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SessionEndPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ISessionEndFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISessionEndFragment$$State`()
    }
}
