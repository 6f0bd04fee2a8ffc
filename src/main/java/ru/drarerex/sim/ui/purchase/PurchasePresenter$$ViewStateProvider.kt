/*
 * Gives PurchasePresenter a new IPurchaseActivity$$State that buffers its view calls.
 */
package ru.drarerex.sim.ui.purchase

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PurchasePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPurchaseActivity$$State`()
    }
}
