/*
 * Contract the purchase-history presenter uses to drive its screen: deliver loaded order pages,
 * open order dialogs and report load errors.
 */
package ru.drarerex.market.ui.purchase_history

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.ShopOrder
import ru.drarerex.core_ui.ui.base.BaseView

interface IPurchaseHistoryFragment : BaseView {
    fun onOrdersLoaded(
        orders: List<ShopOrder>,
        isReload: Boolean,
        orderId: Long?
    )

    fun showDialogFragment(fragment: DialogFragment)
    fun showBookingOrder(id: Long)
    fun showError(message: String?)
}
