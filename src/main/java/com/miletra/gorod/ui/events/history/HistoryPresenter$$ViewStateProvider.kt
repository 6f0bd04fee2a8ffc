/*
 * Hands Moxy a new IHistoryFragment$$State whenever HistoryPresenter needs a state for its views.
 */
package com.miletra.gorod.ui.events.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHistoryFragment$$State`()
    }
}
