package ru.drarerex.sim.ui.activation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for ActivationPresenter (it does not run in this build). */
class `ActivationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IActivationActivity$$State`()
}
