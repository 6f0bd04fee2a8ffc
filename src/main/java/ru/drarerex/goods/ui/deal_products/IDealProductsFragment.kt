/*
 * Declares the view contract for the deal products screen. The two unannotated methods are
 * recorded with AddToEndSingleStrategy in IDealProductsFragment$$State, while @Skip and
 * @OneExecution mark the calls that are never replayed or delivered only once.
 */
package ru.drarerex.goods.ui.deal_products

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct

interface IDealProductsFragment : MvpView {

    fun showProductsLoadingState(
        loadingState: LoadingState,
        isReload: Boolean,
        errorMessage: String?,
    )

    fun showProducts(items: List<GoodsListProduct>)

    /**
     * The position is an index into the list last passed to showProducts.
     */
    @Skip
    fun showProductChanged(position: Int)

    @OneExecution
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @OneExecution
    fun showActionError(errorMessage: String?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
