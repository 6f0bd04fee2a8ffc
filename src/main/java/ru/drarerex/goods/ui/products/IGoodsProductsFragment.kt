/*
 * Lists what the products presenter can ask its screen to do, each with a Moxy strategy that
 * decides whether the call is kept for views that attach later.
 */
package ru.drarerex.goods.ui.products

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsDashboardBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert

interface IGoodsProductsFragment : MvpView {
    /**
     * The view state runs showData with AddToEndSingleStrategy, so the latest data is redrawn when
     * a fragment attaches again.
     */
    fun showData(dashboard: GoodsDashboard, blocks: List<GoodsDashboardBlock>, isReload: Boolean)
    @Skip
    fun showError(message: String?)
    @Skip
    fun showFavouriteChanged(position: Int)
    @Skip
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)
    /**
     * Kept until one view executes it, so a sign-in redirect raised while no view is attached
     * still happens later.
     */
    @OneExecution
    fun openIntroduction()
    @Skip
    fun openBanner(banner: BannerResponse)
    @Skip
    fun openSearch()
    @Skip
    fun openFavourites()
    @Skip
    fun openCheques()
    @Skip
    fun openScanHistory()
    @Skip
    fun openCashback(fragment: Fragment)
    @Skip
    fun openProduct(id: Long)
}
