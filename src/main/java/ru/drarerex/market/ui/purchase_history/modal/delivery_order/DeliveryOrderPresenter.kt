/*
 * Loads order details for the delivery dialog once, on the first view attach, and pushes them
 * through viewState on the main thread, with the subscription kept in disposables.
 */
package ru.drarerex.market.ui.purchase_history.modal.delivery_order

import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class DeliveryOrderPresenter(
    private val shopRepository: IShopRepository
) : BaseMvpPresenter<IDeliveryOrderDialogFragment>() {

    /**
     * Must be set before the first attach, because if it is still null nothing is loaded.
     */
    var orderId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrderData()
    }

    private fun loadOrderData() {
        val orderId = orderId ?: return
        shopRepository.getShopOrderDetails(orderId)
            .observeOnMainThread()
            .subscribe({
                viewState?.bindData(it!!)
            }, {
            })
            .putIn(disposables)
    }
}
