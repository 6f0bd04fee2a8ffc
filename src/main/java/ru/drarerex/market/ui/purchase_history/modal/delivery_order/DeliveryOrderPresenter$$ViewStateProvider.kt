/*
 * Supplies Moxy with a fresh IDeliveryOrderDialogFragment$$State as the view state for
 * DeliveryOrderPresenter.
 */
package ru.drarerex.market.ui.purchase_history.modal.delivery_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DeliveryOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IDeliveryOrderDialogFragment$$State`()
}
