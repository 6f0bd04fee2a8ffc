package com.miletra.gorod.ui.card_confirmation.number

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `CardConfirmationNumberPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the state object that queues this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ICardConfirmationNumberFragment$$State`()

}
