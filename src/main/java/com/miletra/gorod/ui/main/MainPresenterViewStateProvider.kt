/*
 * Supplies MainPresenter's Moxy view state, creating a new IMainActivity$$State on each
 * getViewState call.
 */
package com.miletra.gorod.ui.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMainActivity$$State`()
    }
}
