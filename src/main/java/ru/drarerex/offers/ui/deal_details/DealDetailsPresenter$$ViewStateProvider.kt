package ru.drarerex.offers.ui.deal_details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IDealDetailsFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDealDetailsFragment$$State`()
    }
}
