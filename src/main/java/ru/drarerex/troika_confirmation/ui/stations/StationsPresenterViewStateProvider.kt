package ru.drarerex.troika_confirmation.ui.stations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the generated view state for the fragment.
 */
class `StationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = IStationsFragmentState()

}
