/*
 * Drives a paged product list for one category. On the first view attach it shows the category,
 * requests subcategories and the first page of products, and subscribes to the repository's
 * address, cart-counter and product-change streams. Loaded pages build up in `products`, and
 * `lastElementId` acts as the paging cursor. Every click handler maps a view position to an entry
 * of that list, so the list must match what the view shows. All subscriptions go into the base
 * presenter's `disposables`.
 */
package ru.drarerex.save_time.ui.products

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.DashboardFilter
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.model.network.SaveTimeProducts
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class SaveTimeProductsPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimeProductsFragment>() {

    /**
     * Must be set before `onFirstViewAttach`, which reads it. Its id is sent with both the
     * subcategory and the product requests.
     */
    var category: SaveTimeCategory? = null

    /**
     * Only entries with both a non-null key and value reach the request. For example,
     * [(a,1),(b,null)] becomes {a:1}.
     */
    var filters: List<DashboardFilter>? = null

    /**
     * Accumulates every loaded page. View positions index straight into it.
     */
    private val products = mutableListOf<SaveTimeProduct>()
    /**
     * Id of the last loaded product. It is null before the first load and after the last page, and
     * in both cases `loadProducts(false)` does nothing.
     */
    private var lastElementId: Long? = null
    private var subcategories: List<SaveTimeCategory>? = null
    private var selectedSubcategoryId: Long? = null

    override fun onFirstViewAttach() {
        viewState?.showCategory(category)
        loadSubcategories()
        loadProducts()
        listenAddressChanges()
        listenBasketCounter()
        listenProductsChanges()
    }

    private fun loadSubcategories() {
        // When there is no category id, `run` shows an empty list and returns early, so no request
        // is made. `subcategories` then stays null.
        saveTimeRepository.getSubcategories(category?.id ?: run {
            viewState?.showSubcategories(emptyList())
            return
        })
            .map { subcategories -> subcategories.elements.orEmpty() }
            .doOnSuccess { subcategories -> this.subcategories = subcategories }
            .observeOnMainThread()
            .subscribe(viewState::showSubcategories, ::handleError)
            .putIn(disposables)
    }

    /**
     * `isReload = true` clears the cursor and replaces the list. `false` appends the next page.
     */
    fun loadProducts(isReload: Boolean = true) {
        if (!isReload && lastElementId == null) return

        if (isReload) {
            lastElementId = null
        }

        saveTimeRepository.getProducts(
            category?.id,
            selectedSubcategoryId,
            filters
                ?.filter { it.key != null && it.value != null }
                ?.associate { it.key!! to it.value!! }.orEmpty(),
            lastElementId,
        )
            .observeOnMainThread()
            .subscribe(
                { saveTimeProducts -> onProductsLoaded(saveTimeProducts, isReload) },
                ::handleError
            )
            .putIn(disposables)
    }

    private fun onProductsLoaded(saveTimeProducts: SaveTimeProducts, isReload: Boolean) {
        val newProducts = saveTimeProducts.elements.orEmpty()
        if (isReload) {
            products.replaceWith(newProducts)
        } else {
            products.addAll(newProducts)
        }

        // When `hasMore` is false, paging stops. When it is true or null, the cursor becomes the
        // last new id. An empty page also yields null and stops paging.
        lastElementId = if (saveTimeProducts.hasMore == false) {
            null
        } else {
            newProducts.lastOrNull()?.id
        }

        // Passes the whole accumulated list, not just the new page.
        viewState.showProducts(products, isReload, saveTimeProducts.title)
    }

    private fun listenAddressChanges() {
        saveTimeRepository.getAddressChangesSubject()
            .subscribe {
                // Any address change reloads from the first page.
                loadProducts()
            }
            .putIn(disposables)
    }

    private fun listenBasketCounter() {
        saveTimeRepository.getCartCounterSubject()
            .observeOnMainThread()
            .subscribe(viewState::showBasketCounter) {}
            .putIn(disposables)
    }

    private fun listenProductsChanges() {
        saveTimeRepository.getProductsChangesSubject()
            .observeOnMainThread()
            .doOnNext(::onProductsChanged)
            .observeOnMainThread()
            .subscribe { viewState.showProductsChanged() }
            .putIn(disposables)
    }

    /**
     * Runs on the main thread. Only cartItem and btnLabel are copied onto matching items by id,
     * and ids not in the list are ignored.
     */
    private fun onProductsChanged(newProducts: List<SaveTimeProduct>) {
        // Every entry sharing the id is updated, not just the first one.
        newProducts.forEach { newProduct ->
            products.filter { it.id == newProduct.id }
                .forEach { product ->
                    product.cartItem = newProduct.cartItem
                    product.btnLabel = newProduct.btnLabel
                }
        }
    }

    fun processSubcategorySelected(position: Int) {
        // Returns null when subcategories are not loaded or the position is out of range. Products
        // are then requested without a subcategory, and no analytics event is logged.
        selectedSubcategoryId = subcategories?.getOrNull(position)?.id
        selectedSubcategoryId?.let { subcategoryId ->
            analyticsManager.logEvent("click", "save_time_filter_category", value = (subcategoryId).toString())
        }
        viewState.showSubcategorySelected(position)
        loadProducts()
    }

    fun processProductClick(position: Int) {
        // A stale or out-of-range position is ignored.
        val productId = products.getOrNull(position)?.id ?: return
        analyticsManager.logEvent("click", "save_time_good", value = (productId).toString())
        viewState?.openProduct(productId)
    }

    fun processProductActionClick(position: Int) {
        val product = products.getOrNull(position) ?: return

        // The action toggles. A product with a cart item is removed by the cart item's id.
        // Otherwise it is bought, and only buying is logged.
        val completable = when {
            product.cartItem != null -> {
                val cartItem = product.cartItem
                saveTimeRepository.removeCartItem(cartItem!!.id)
            }

            else -> {
                analyticsManager.logEvent("click", "save_time_buy", value = (product.id).toString())
                saveTimeRepository.buyProduct(product.id)
            }
        }

        completable
            .observeOnMainThread()
            .subscribe(
                {},
                { throwable -> onProductActionError(throwable, product.id) }
            )
            .putIn(disposables)
    }

    private fun onProductActionError(throwable: Throwable, productId: Long) {
        // A `ClientException` carrying a modal is shown as a product-specific modal with its last
        // field null. Any other error goes to the generic error display.
        val modal = (throwable as? ClientException)?.modal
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

    fun processSearchClick() {
        category?.let { viewState.openSearch(it) }
    }

    /**
     * Logs the category screen when the category has an id. The early `return` stops the generic
     * goods event from also being logged.
     */
    fun log() {
        category?.id?.let { categoryId ->
            analyticsManager.logEvent("open_screen", "save_time_category", value = (categoryId).toString())

            return
        }

        analyticsManager.logEvent("open_screen", "save_time_goods")
    }

    private fun handleError(throwable: Throwable) {
        // Only `ClientException` messages are shown. Other errors pass null.
        viewState.showError((throwable as? ClientException)?.message)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "save_time_empty_address" -> {
                // `Bundle.getLong` returns 0 when "product_id" is missing.
                val productId = data.getLong("product_id")
                viewState.openChooseAddress(productId)
            }
        }
    }

    fun processChooseAddress(activityResult: ActivityResult) {
        // Non-OK results are ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val error =
                activityResult.data?.getParcelableExtra<ErrorModal?>("modal_data")
            val productId =
                activityResult.data?.getLongExtra("product_id", -1L)?.takeIf { it != -1L }

            // With no modal in the result, nothing is shown.
            if (error == null) return

            viewState.showProductActionError(error, productId)
        }
    }
}
