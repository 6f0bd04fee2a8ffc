/*
 * Declares the commands a presenter sends to the similar-products screen through Moxy. Error,
 * micro-alert and favourite-change commands are marked @Skip, so they are not kept in the view
 * state, and navigation is marked @OneExecution so it runs once.
 */
package ru.drarerex.goods.ui.similar_products

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSimilarProducts

interface IGoodsSimilarProductsFragment : MvpView {

    @Skip
    fun showError(message: String?)

    @Skip
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @Skip
    fun showFavouriteChanged(position: Int)

    fun showSimilarProducts(response: GoodsSimilarProducts)

    fun showTopBanner(banner: BannerResponse)

    fun showBottomBanner(banner: BannerResponse)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

}
