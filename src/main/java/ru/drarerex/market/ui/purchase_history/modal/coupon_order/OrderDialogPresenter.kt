/*
 * Fetches one shop order's details for the coupon dialog: onExtras reads the order id, then
 * onCreate starts the load, and the result is cached and shown on the main thread.
 */
package ru.drarerex.market.ui.purchase_history.modal.coupon_order

import android.os.Bundle
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class OrderDialogPresenter(
    private val shopRepository: IShopRepository
) : BasePresenter<IOrderDialogFragment>() {

    private var orderDetails: ShopOrderDetails? = null
    /**
     * Stays -1 when onExtras receives null extras.
     */
    private var orderId = -1L

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        extras ?: return
        orderId = extras.getLong("order_id")
    }

    override fun onCreate(mView: IOrderDialogFragment?) {
        super.onCreate(mView)
        loadData()
    }

    private fun loadData() {
        shopRepository.getShopOrderDetails(orderId)
            .doOnSuccess { orderDetails = it }
            .observeOnMainThread()
            .subscribe({
                mView?.showOrderDetails(it!!)
            }, {
            })
            .putIn(disposables)
    }

    fun onCopyClick() {
        // The code is null until a load has succeeded, because orderDetails is only set in
        // doOnSuccess.
        mView?.onCopyClick(orderDetails?.coupon?.code)
    }
}
