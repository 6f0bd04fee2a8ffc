package ru.drarerex.profile.ui.profile.modal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoungeModalPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ILoungeModalFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILoungeModalFragment$$State`()
    }
}
