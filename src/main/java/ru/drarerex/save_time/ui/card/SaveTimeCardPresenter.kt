/*
 * Drives a product card screen. On first attach it loads the product by productId and subscribes
 * to the address, cart counter and product list streams, and it pushes each result to viewState.
 * The loaded product is kept as state: list updates patch its cart fields, and action clicks read
 * it to choose between buy and remove. Every subscription goes into disposables.
 */
package ru.drarerex.save_time.ui.card

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResult

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimeCardPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimeCardFragment>() {
    /**
     * Must be set before the view first attaches, because the initial load and the list matching
     * both read it; -1 means unset.
     */
    var productId: Long = -1L
    /**
     * Null until the first load succeeds; while it is null, processActionClick does nothing.
     */
    private var product: SaveTimeProduct? = null

    override fun onFirstViewAttach() {
        loadProduct()
        listenAddressChanges()
        listenBasketCounter()
        listenProductsChanges()
    }

    private fun loadProduct() {
        // Runs again on each address change, so each success replaces the stored product and
        // redraws the whole card.
        saveTimeRepository.getProductDetails(productId)
            .observeOnMainThread()
            .subscribe(this::onProductLoaded, this::handleError)
            .putIn(disposables)
    }

    private fun onProductLoaded(product: SaveTimeProduct) {
        this.product = product
        viewState.showProduct(product)
        viewState.showStatus(product)
    }

    private fun listenAddressChanges() {
        saveTimeRepository.getAddressChangesSubject()
            .subscribe { loadProduct() }
            .putIn(disposables)
    }

    private fun listenBasketCounter() {
        saveTimeRepository.getCartCounterSubject()
            .observeOnMainThread()
            .subscribe { count ->
                viewState.showBasketCounter(count)
            }
            .putIn(disposables)
    }

    private fun listenProductsChanges() {
        saveTimeRepository.getProductsChangesSubject()
            .observeOnMainThread()
            .subscribe(this::onProductsChanged)
            .putIn(disposables)
    }

    private fun onProductsChanged(newProducts: List<SaveTimeProduct>) {
        // Picks the entry with the matching id. For example, ids 3 and 7 with productId 7 pick the
        // second; a list without the id changes nothing.
        val newProduct = newProducts.firstOrNull { product -> product.id == productId }

        if (newProduct == null) {
            return
        }

        // Only cart state and button label are copied onto the stored product, so the next action
        // click chooses buy or remove from fresh data.
        product?.cartItem = newProduct.cartItem
        product?.btnLabel = newProduct.btnLabel

        viewState.showStatus(newProduct)
    }

    fun processFeedbackResult(microNotification: MicroNotification?) {
        if (microNotification == null) {
            return
        }

        viewState.showReviewChanged(microNotification)
    }

    fun processActionClick() {
        val product = product ?: return
        val cartItem = product.cartItem

        // No cart item means buy, logged to analytics with the product id; an existing cart item
        // means remove it by its own id.
        val single = if (cartItem == null) {
            analyticsManager.logEvent("click", "save_time_buy", value = (product.id).toString())
            saveTimeRepository.buyProduct(product.id)
        } else {
            saveTimeRepository.removeCartItem(cartItem.id)
        }

        single
            .observeOnMainThread()
            .subscribe({}, { throwable -> onProductActionError(throwable, product.id) })
            .putIn(disposables)
    }

    private fun onProductActionError(throwable: Throwable, productId: Long) {
        // Only a ClientException carrying a modal gets the dialog, rebuilt with its fifth field
        // null; any other error falls back to the generic message.
        val clientException = throwable as? ClientException
        val modal = clientException?.modal

        if (modal != null) {
            viewState.showProductActionError(ru.drarerex.core.model.network.ErrorModal(modal.title, modal.body, modal.icon, modal.btnLabel, null), productId)
        } else {
            handleError(throwable)
        }
    }

    fun processBasketClick() {
        analyticsManager.logEvent("click", "save_time_basket")
        viewState.openBasket()
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other errors show with a null message.
        viewState.showError(if (throwable is ClientException) throwable.message else null)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        // Keys other than the empty-address one are ignored. A missing product_id reads as 0 from
        // the Bundle.
        when (requestKey) {
            "save_time_empty_address" -> {
                viewState.openChooseAddress(data.getLong("product_id"))
            }
        }
    }

    fun processChooseAddress(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val modal: ErrorModal? = activityResult.data?.getParcelableExtra("modal_data")
            // -1 marks a missing id and becomes null. The modal is shown only for an OK result
            // that carries one.
            val productId: Long? = activityResult.data?.getLongExtra("product_id", -1L)
                ?.takeIf { id -> id != -1L }

            if (modal != null) {
                viewState.showProductActionError(ru.drarerex.core.model.network.ErrorModal(modal.title, modal.body, modal.icon, modal.btnLabel, null), productId)
            }
        }
    }
}
