/*
 * Loads a product's purchase conditions for the conditions screen and keeps the last result.
 * onExtras must run before onCreate, because loadData reads the product id it stores. The loaded
 * result is cached and then delivered to the view on the main thread, and the subscription is
 * added to disposables.
 */
package ru.drarerex.market.ui.product_details.condtions

import android.os.Bundle

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.ProductConditions
import ru.drarerex.core.model.network.ProductGroupCondition
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ProductDetailsConditionsPresenter(
    private val shopRepository: IShopRepository
) : BasePresenter<IProductDetailsConditionsFragment>() {

    private var productId: Long? = null
    private var productConditions: ProductConditions? = null

    override fun onExtras(extras: Bundle?) {
        // Android returns 0 for a missing key, so productId is null only when the extras bundle
        // itself is null, and in that case loadData does nothing.
        productId = extras?.getLong("product_id")
    }

    override fun onCreate(mView: IProductDetailsConditionsFragment?) {
        super.onCreate(mView)

        loadData()
    }

    private fun loadData() {
        productId?.let {
            shopRepository.getProductConditions(it)
                .doOnSuccess { productConditions = it }
                .observeOnMainThread()
                .subscribe({
                    mView?.showData(it!!)
                }, ::handleError)
                .putIn(disposables)
        }
    }

    fun onBuyConditition(item: ProductGroupCondition) {
        productId ?: return
        productConditions?.multiplePaymentsMethods == true
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user, and any other error passes null to the
        // view.
        mView?.showError(throwable.takeIf { it is ClientException }?.message)
    }
}
