/*
 * Loads the shop order history in pages of 20 and routes a tapped order to the detail dialog for
 * its product type. It keeps the last loaded order's id as the cursor for the next page. It also
 * holds an order id to open automatically, passed to the view with every page until openPushOrder
 * clears it. Errors reach the view with a message only for ClientException.
 */
package ru.drarerex.market.ui.purchase_history

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ProductType
import ru.drarerex.core.model.network.ShopOrder
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.market.ui.purchase_history.modal.coupon_order.OrderDialogFragment
import ru.drarerex.market.ui.purchase_history.modal.delivery_order.DeliveryOrderDialogFragment
import ru.drarerex.market.ui.purchase_history.modal.insurance_order.InsuranceOrderDialogFragment
import ru.drarerex.market.ui.purchase_history.modal.moneta_order.MonetaOrderDialogFragment

class PurchaseHistoryPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager
) : BasePresenter<IPurchaseHistoryFragment>() {

    /**
     * Cursor for the next page: id of the last order received; null means start from the first
     * page or, after an empty page, that no more pages are requested.
     */
    private var lastElementId: Long? = null
    private var orderId: Long? = null

    override fun onExtras(extras: Bundle?) {
        extras ?: return
        orderId = extras.getLong("order_id")
    }

    override fun onCreate(mView: IPurchaseHistoryFragment?) {
        super.onCreate(mView)
        analyticsManager.logEvent("open", "screen", "purchase_history")
        loadOrders()
    }

    fun loadOrders(
        isReload: Boolean = true
    ) {
        // Example: a first page ending with order id 981 sets the cursor to 981, and the next
        // scroll passes it; an empty page sets it to null, so scroll requests stop until a reload.
        if (!isReload && lastElementId == null) return
        if (isReload) lastElementId = null
        shopRepository
            .getShopOrders(PAGE_SIZE, lastElementId)
            .map { it.elements ?: listOf() }
            .doOnSuccess { lastElementId = it.lastOrNull()?.id }
            .observeOnMainThread()
            .subscribe(
                { mView?.onOrdersLoaded(it, isReload, orderId) },
                ::handleError
            )
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        mView?.showError((throwable as? ClientException)?.message)
    }

    fun openOrder(order: ShopOrder) {
        // Orders whose details flag is false or null open nothing.
        if (order.hasDetails != true) return
        when (order.productType) {
            ProductType.AUTO_RECHARGE_TO_PHONE -> {
                mView?.showDialogFragment(MonetaOrderDialogFragment.newInstance(order.id))
            }

            ProductType.APPLICATION -> {
                mView?.showDialogFragment(InsuranceOrderDialogFragment.newInstance(order.id))
            }

            ProductType.SAVE_TIME -> {
                mView?.showDialogFragment(DeliveryOrderDialogFragment.newInstance(order.id))
            }

            ProductType.LE_CLICK -> {
                mView?.showBookingOrder(order.id)
            }

            else -> {
                mView?.showDialogFragment(OrderDialogFragment.newInstance(order.id))
            }
        }
    }

    fun openPushOrder(order: ShopOrder) {
        // Cleared first so the automatic open happens only once.
        orderId = null
        openOrder(order)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "le_click_booking_update" -> {
                loadOrders(true)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
