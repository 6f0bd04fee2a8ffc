/*
 * Declares what the coupon-order sheet must do: show order details and copy a given code.
 */
package ru.drarerex.market.ui.purchase_history.modal.coupon_order

import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core_ui.ui.base.BaseView

interface IOrderDialogFragment : BaseView {

    fun showOrderDetails(orderDetails: ShopOrderDetails)

    fun onCopyClick(code: String?)
}
