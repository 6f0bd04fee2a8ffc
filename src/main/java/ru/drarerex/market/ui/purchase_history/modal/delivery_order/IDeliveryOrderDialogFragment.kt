/*
 * The view contract for the delivery dialog, where AddToEndSingle keeps only the latest bindData
 * for replay.
 */
package ru.drarerex.market.ui.purchase_history.modal.delivery_order

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.drarerex.core.model.network.ShopOrderDetails

interface IDeliveryOrderDialogFragment : MvpView {

    @AddToEndSingle
    fun bindData(data: ShopOrderDetails)
}
