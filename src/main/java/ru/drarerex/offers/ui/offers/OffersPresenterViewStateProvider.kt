/*
 * Supplies Moxy with a new IOffersFragment$$State as the view state for the offers presenter.
 */
package ru.drarerex.offers.ui.offers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OffersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOffersFragment$$State`()
    }
}
