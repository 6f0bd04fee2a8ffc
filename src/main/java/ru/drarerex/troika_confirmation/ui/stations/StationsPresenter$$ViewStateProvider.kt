package ru.drarerex.troika_confirmation.ui.stations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IStationsFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IStationsFragment$$State`()
    }
}
