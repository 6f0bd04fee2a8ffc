/*
 * Presenter that reads the order id from the dialog's arguments. On creation it fetches that
 * order's details and passes them to the view on the main thread.
 */
package ru.drarerex.market.ui.purchase_history.modal.moneta_order

import android.os.Bundle
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class MonetaOrderDialogPresenter(
    private val shopRepository: IShopRepository,
) : BasePresenter<IMonetaOrderDialogFragment>() {

    private var orderId: Long? = null

    override fun onExtras(extras: Bundle?) {
        // If the bundle lacks the key, getLong yields 0 rather than null, so a load is still
        // attempted.
        extras ?: return
        orderId = extras.getLong("order_id")
    }

    override fun onCreate(mView: IMonetaOrderDialogFragment?) {
        super.onCreate(mView)

        loadOrder()
    }

    private fun loadOrder() {
        orderId?.let {
            shopRepository.getShopOrderDetails(it)
                .observeOnMainThread()
                .subscribe(
                    { order -> mView?.showOrder(order) },
                    { }
                )
                .putIn(disposables)
        }
    }

}
