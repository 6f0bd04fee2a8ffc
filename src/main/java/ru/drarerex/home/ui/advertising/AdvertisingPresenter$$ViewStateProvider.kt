package ru.drarerex.home.ui.advertising

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertisingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IAdvertisingDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAdvertisingDialogFragment$$State`()
    }
}
