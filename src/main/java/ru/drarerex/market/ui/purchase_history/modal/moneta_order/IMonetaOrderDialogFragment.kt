/*
 * Contract through which the presenter pushes loaded shop order details into the dialog.
 */
package ru.drarerex.market.ui.purchase_history.modal.moneta_order

import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core_ui.ui.base.BaseView

interface IMonetaOrderDialogFragment : BaseView {
    fun showOrder(order: ShopOrderDetails)
}
