/*
 * Declares the view commands the products screen receives from its presenter: showing categories
 * and products, reporting errors and opening other screens.
 */
package ru.drarerex.market.ui.products

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopProductCategory

interface IMarketProductsFragment : MvpView {

    fun showCategories(categories: List<ShopProductCategory>)

    fun showProducts(products: List<ShopProduct>, isReload: Boolean)

    /**
     * Skip-annotated commands are delivered only to a view attached at call time and are never
     * replayed.
     */
    @Skip
    fun showError(message: String?)

    @Skip
    fun openMoneta(productId: Long)

    @Skip
    fun openProduct(fragment: Fragment)

}
