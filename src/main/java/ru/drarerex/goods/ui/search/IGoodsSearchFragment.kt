/*
 * Declares what the presenter can ask the search screen to do. The annotations choose how each
 * call is kept for views that attach later.
 */
package ru.drarerex.goods.ui.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSearchEmpty

interface IGoodsSearchFragment : MvpView {

    /**
     * Has no annotation; the view state keeps only its latest call, with AddToEndSingleStrategy.
     */
    fun showClearAvailability(isAvailable: Boolean)

    /**
     * Shares its tag with showError, so only the later of the two is replayed.
     */
    @StateStrategyType(tag = "loading_state", value = AddToEndSingleTagStrategy::class)
    fun showProducts(products: List<GoodsDashboardBlockProduct>, isReload: Boolean, empty: GoodsSearchEmpty?)

    @StateStrategyType(tag = "loading_state", value = AddToEndSingleTagStrategy::class)
    fun showError(message: String?)

    /**
     * Skipped calls are not kept, so they reach only views attached at the time of the call.
     */
    @Skip
    fun showFavouriteChanged(position: Int)

    @Skip
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @Skip
    fun openProductCard(productId: Long)

    @Skip
    fun openFavourites()

}
