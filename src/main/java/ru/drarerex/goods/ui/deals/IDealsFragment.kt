/*
 * View contract that DealsPresenter drives and DealsFragment implements.
 */
package ru.drarerex.goods.ui.deals

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsDeal
import ru.drarerex.core.model.network.GoodsDealsMetadata

interface IDealsFragment : MvpView {

    /**
     * Runs once per call, so a navigation push is not repeated when a view is recreated. The
     * generated state gives the other two methods AddToEndSingle.
     */
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    fun showDeals(items: List<GoodsDeal>, metadata: GoodsDealsMetadata?)

    fun showDealsLoadingState(loadingState: LoadingState, isReload: Boolean, errorMessage: String?)
}
