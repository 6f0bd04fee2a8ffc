/*
 * Supplies Moxy's view state for PromoModalPresenter, returning a new
 * IPromoModalDialogFragment$$State on each call.
 */
package ru.drarerex.sim.ui.promo.modal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PromoModalPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPromoModalDialogFragment$$State`()
    }
}
