/*
 * Loads product categories and cursor-paged product lists from the shop repository and sends them
 * to the products view. The first view attach loads categories. The view then selects one, which
 * reloads products for that category, and scrolling calls loadProducts with isReload false to
 * append the next page. lastElementId holds the paging cursor and products holds every item loaded
 * so far. Product clicks are logged and open either the Moneta flow or a details screen.
 */
package ru.drarerex.market.ui.products

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ProductType
import ru.drarerex.core.model.network.ProductsResponse
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopProductCategories
import ru.drarerex.core.model.network.ShopProductCategory
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.ui.product_details.ProductDetailsFragment

class MarketProductsPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IMarketProductsFragment>() {
    var groupId: String? = null
    var tabId: Long? = null
    /**
     * Cursor for the next page: the id of the last loaded item, or null when paging has ended or
     * no page has loaded yet.
     */
    private var lastElementId: Long? = null
    private var selectedCategoryId: Long? = null
    private val categories = mutableListOf<ShopProductCategory>()
    private val products = mutableListOf<ShopProduct>()

    override fun onFirstViewAttach() {
        loadCategories()
    }

    private fun loadCategories() {
        shopRepository.getProductCategories(groupId)
            .observeOnMainThread()
            .subscribe(this::onCategoriesLoaded, this::handleError)
            .putIn(disposables)
    }

    fun loadProducts(isReload: Boolean = true) {
        // Paging stops here: a load-more call with a null cursor does nothing, while a reload
        // clears the cursor to fetch from the start.
        if (!isReload && lastElementId == null) {
            return
        } else if (isReload) {
            lastElementId = null
        }

        // The category is captured so a late response is dropped; a request for category 5 that
        // returns after the user picked 7 never reaches the list.
        val requestCategoryId = selectedCategoryId
        shopRepository.getProducts(groupId, requestCategoryId, elementId = lastElementId)
            .observeOnMainThread()
            .subscribe({
                if (requestCategoryId == selectedCategoryId) {
                    onProductsLoaded(it, isReload)
                }
            }, this::handleError)
            .putIn(disposables)
    }

    private fun onCategoriesLoaded(result: ShopProductCategories) {
        categories.replaceWith(result.elements ?: emptyList())
        viewState.showCategories(categories)
        // With no categories the view does not select anything, so products are loaded here
        // without a category.
        if (categories.isEmpty()) {
            loadProducts()
        }
    }

    private fun onProductsLoaded(result: ProductsResponse, isReload: Boolean) {
        val elements = result.elements ?: emptyList()
        if (isReload) {
            products.replaceWith(elements)
        } else {
            products.addAll(elements)
        }
        // Only an explicit false ends paging; true or null keeps the last id, though an empty page
        // still yields null through lastOrNull.
        lastElementId = if (result.hasMore == false) {
            null
        } else {
            elements.lastOrNull()?.id
        }
        viewState.showProducts(products, isReload)
    }

    fun processCategorySelected(position: Int) {
        // An out-of-range position clears the category filter rather than failing.
        selectedCategoryId = categories.getOrNull(position)?.id
        loadProducts()
    }

    fun processProductClick(position: Int) {
        // Position indexes the same list the adapter shows; a stale position is ignored.
        val product = products.getOrNull(position) ?: return

        analyticsManager.logMarketClickProduct(productId = product.id)

        if (product.type == ProductType.AUTO_RECHARGE_TO_PHONE) {
            viewState.openMoneta(product.id)
        } else {
            viewState.openProduct(ProductDetailsFragment.newInstance(product.id))
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other errors pass null and the view shows
        // its generic text.
        viewState.showError((throwable as? ClientException)?.message)
    }
}
