/*
 * Gives the presenter a fresh `ICardConfirmationStationsFragment$$State` to route its view
 * commands through.
 */
package com.miletra.gorod.ui.card_confirmation.stations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardConfirmationStationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICardConfirmationStationsFragment$$State`()
}
