package com.miletra.gorod.ui.other

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives the view-state machinery a fresh IOtherFragment$$State for OtherPresenter.
 */
class `OtherPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOtherFragment$$State`()
    }
}
