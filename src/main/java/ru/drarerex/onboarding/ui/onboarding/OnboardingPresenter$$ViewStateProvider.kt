package ru.drarerex.onboarding.ui.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies the view state that routes the presenter's viewState calls (what Moxy's processor would generate). */
open class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IOnboardingFragment$$State`()
}
