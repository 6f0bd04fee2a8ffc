/*
 * Gives Moxy a new IPurchaseActivity$$State as the view state for PurchasePresenter.
 */
package ru.drarerex.market.ui.purchase

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PurchasePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPurchaseActivity$$State`()
    }
}
