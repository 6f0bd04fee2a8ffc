/*
 * Declares the commands a search presenter sends to its screen, and how Moxy's view state keeps or
 * drops each one when a view reattaches.
 */
package ru.drarerex.goods.ui.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsSearchEmpty

interface ISearchFragment : MvpView {

    /**
     * This shares a tag with showProducts, so only the latest of the two is kept and replayed.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading_state")
    fun showError(message: String?)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading_state")
    fun showProducts(products: List<GoodsListProduct>, isReload: Boolean, empty: GoodsSearchEmpty?)

    /**
     * Skipped commands are not stored, so a recreated view never replays favourite changes or
     * alerts.
     */
    @Skip
    fun showFavouriteChanged(position: Int)

    @Skip
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    fun showClearAvailability(isAvailable: Boolean)

}
