package ru.drarerex.sim.ui.faq

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for FaqPresenter (it does not run in this build). */
class `FaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFaqActivity$$State`()
}
