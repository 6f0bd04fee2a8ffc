/*
 * Declares what the search screen's view can be told to show or open, and how Moxy keeps each call
 * for replay. The unannotated methods are stored with AddToEndSingleStrategy, as
 * ISaveTimeSearchFragment$$State shows, so a reattached view gets their latest values. The two
 * search results share the loading_state tag, @Skip calls reach only attached views, and
 * @OneExecution calls are delivered once.
 */
package ru.drarerex.save_time.ui.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct

interface ISaveTimeSearchFragment : MvpView {

    fun showCategory(category: SaveTimeCategory?)

    fun showClearAvailability(isAvailable: Boolean)

    fun showBasketCounter(count: Int)

    /**
     * The shared tag makes success and error exclusive in the replay queue: whichever came last is
     * the one replayed.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading_state")
    fun showSearchSuccess(products: List<SaveTimeProduct>, isReload: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading_state")
    fun showSearchError(message: String?)

    @Skip
    fun showProductsChanged()

    @Skip
    fun showError(message: String?)

    @OneExecution
    fun showProductActionError(modal: ErrorModal, productId: Long?)

    @Skip
    fun openBasket()

    @Skip
    fun openProduct(id: Long)

    @OneExecution
    fun openChooseAddress(productId: Long?)
}
