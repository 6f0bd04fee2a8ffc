/*
 * Gives HowToPresenter a new IHowToDialogFragment$$State as its viewState, which forwards or
 * queues its view calls.
 */
package ru.drarerex.offers.ui.partner_card.modal.how_to

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HowToPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHowToDialogFragment$$State`()
    }

}
