package com.miletra.gorod.ui.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates the provider by the presenter's class name plus "$$ViewStateProvider"
class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object for the splash view on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISplashActivity$$State`()
    }
}
