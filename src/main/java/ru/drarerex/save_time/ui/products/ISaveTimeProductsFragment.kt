/*
 * Declares the contract a presenter uses to show a category, its subcategories, products and
 * basket count, and to open other screens or show errors. The annotations set how each call is
 * kept for a view that attaches later.
 */
package ru.drarerex.save_time.ui.products

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct

interface ISaveTimeProductsFragment : MvpView {
    fun showCategory(category: SaveTimeCategory?)

    fun showSubcategories(subcategories: List<SaveTimeCategory>)

    fun showProducts(products: List<SaveTimeProduct>, isReload: Boolean, title: String?)

    fun showBasketCounter(count: Int)

    fun showSubcategorySelected(position: Int)

    @Skip
    fun showError(message: String?)

    /**
     * Unlike the Skip methods, a OneExecution call made while no view is attached waits, then runs
     * once when a view attaches.
     */
    @OneExecution
    fun showProductActionError(modal: ErrorModal, productId: Long?)

    @Skip
    fun showProductsChanged()

    @Skip
    fun openBasket()

    @Skip
    fun openSearch(category: SaveTimeCategory)

    @Skip
    fun openProduct(id: Long)

    @OneExecution
    fun openChooseAddress(productId: Long?)
}
