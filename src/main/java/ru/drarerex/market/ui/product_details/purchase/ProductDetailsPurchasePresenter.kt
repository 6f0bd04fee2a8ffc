/*
 * Loads the next purchase step for the product id set by the activity once the first view
 * attaches, and sends either the result or an error to the view state.
 */
package ru.drarerex.market.ui.product_details.purchase

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ProductDetailsPurchasePresenter(
    private val shopRepository: IShopRepository
) : BaseMvpPresenter<IProductDetailsPurchaseActivity>() {

    var productId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        // With no id set, nothing is loaded and the view is left empty.
        val productId = productId ?: return

        shopRepository.getProductPaymentNextStep(productId)
            .observeOnMainThread()
            .subscribe(
                { viewState.showForm(it, productId) },
                ::handleError
            )
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message is shown; other errors pass null.
        viewState.showError(
            when (throwable) {
                is ClientException -> throwable.message
                else -> null
            }
        )
    }
}
