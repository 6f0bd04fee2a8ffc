package ru.drarerex.troika_replenish.ui.vtb

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VtbPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IVtbActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IVtbActivity$$State`()
    }
}
