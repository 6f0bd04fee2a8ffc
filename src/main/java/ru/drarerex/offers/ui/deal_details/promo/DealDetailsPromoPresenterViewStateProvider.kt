/*
 * Gives Moxy the view-state object for DealDetailsPromoPresenter by creating a new
 * IDealDetailsPromoFragment$$State on each request.
 */
package ru.drarerex.offers.ui.deal_details.promo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealDetailsPromoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDealDetailsPromoFragment$$State`()
    }
}
