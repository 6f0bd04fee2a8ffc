/*
 * Gives Moxy a new ITroikaFragment$$State instance as the view state for the Troika presenter.
 */
package com.miletra.gorod.ui.services.troika

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TroikaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITroikaFragment$$State`()
    }
}
