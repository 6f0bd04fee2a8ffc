package ru.drarerex.sim.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for SimPresenter (it does not run in this build). */
class `SimPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISimActivity$$State`()
}
