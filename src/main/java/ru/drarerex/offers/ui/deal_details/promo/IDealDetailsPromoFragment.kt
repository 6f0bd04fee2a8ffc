/*
 * Declares the calls the promo deal screen accepts from its presenter: binding a deal, showing
 * goods products and trade points, handling location permission and settings, navigating, opening
 * links and reporting favourite changes. The strategy annotations decide replay: @OneExecution
 * calls are held until a view applies them once, and @Skip calls reach only views attached at that
 * moment.
 */
package ru.drarerex.offers.ui.deal_details.promo

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.TradePoint

interface IDealDetailsPromoFragment : MvpView {

    /**
     * This call is unannotated; the view state class stores bindView and the two show calls below
     * with AddToEndSingleStrategy.
     */
    fun bindView(deal: DealResponse)

    fun showGoodsProducts(
        title: String?,
        goodsItems: List<GoodsListProduct>,
        catalogBtnLabel: String?,
        loadMoreBtnLabel: String?,
        hasMore: Boolean,
        limitForDisplay: Int?,
    )

    fun showTradePoints(
        isGeoAvailable: Boolean,
        tradePoints: List<TradePoint>,
        partner: Partner?,
        tradePointsTitle: String?,
    )

    @OneExecution
    fun requestLocationPermission()

    @OneExecution
    fun openLocationSettings()

    @OneExecution
    fun showLocationDisabled()

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @Skip
    fun openLink(url: String)

    @Skip
    fun showFavouriteChanged(position: Int)

    @Skip
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @Skip
    fun updateFavouriteItem(position: Int)
}
