package ru.drarerex.sim.ui.tariff.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for TariffAboutPresenter (it does not run in this build). */
class `TariffAboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITariffAboutActivity$$State`()
}
