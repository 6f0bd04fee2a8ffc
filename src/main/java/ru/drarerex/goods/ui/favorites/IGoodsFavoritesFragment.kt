/*
 * Operations the presenter calls on the favourites screen; the @Skip methods are one-off actions
 * delivered only to views attached at call time, while showFavourites is kept for replay.
 */
package ru.drarerex.goods.ui.favorites

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsScannerEmpty

interface IGoodsFavoritesFragment : MvpView {

    fun showFavourites(products: List<GoodsListProduct>, isReload: Boolean, empty: GoodsScannerEmpty?)

    @Skip
    fun showError(message: String?)

    @Skip
    fun openProductCard(productId: Long)

    @Skip
    fun showFavouriteRemoved(position: Int)

    @Skip
    fun openGoodsDashboard()
}
