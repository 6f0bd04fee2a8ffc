/*
 * View contract for the insurance order dialog: one call shows loaded order details, the other
 * shows an error message.
 */
package ru.drarerex.market.ui.purchase_history.modal.insurance_order

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

import ru.drarerex.core.model.network.ShopOrderDetails

interface IInsuranceOrderDialogFragment : MvpView {
    @AddToEndSingle
    fun showDetails(order: ShopOrderDetails)

    @AddToEndSingle
    fun showError(message: String?)
}
