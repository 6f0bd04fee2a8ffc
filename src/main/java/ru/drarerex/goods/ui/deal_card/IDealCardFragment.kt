/*
 * Declares the calls a presenter can make on the deal card view. Each annotation sets how Moxy
 * keeps the call: one-shot effects run once, and a product refresh is dropped when no view is
 * attached.
 */
package ru.drarerex.goods.ui.deal_card

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct

interface IDealCardFragment : MvpView {
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun openLinkInBrowser(link: String)

    @OneExecution
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @OneExecution
    fun showActionError(errorMessage: String?)

    @Skip
    fun showProductChanged(position: Int)

    /**
     * These two have no annotation here. The state class records them with AddToEndSingleStrategy,
     * so the latest deal and product list are replayed to a recreated view.
     */
    fun showDeal(deal: DealResponse)
    fun showProducts(items: List<GoodsListProduct>, hasMore: Boolean)
}
