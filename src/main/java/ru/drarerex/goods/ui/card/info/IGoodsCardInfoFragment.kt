/*
 * Declares what the goods card info screen can be told to do. The presenter calls these methods
 * through the view state, which queues the calls per strategy.
 */
package ru.drarerex.goods.ui.card.info

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core.model.GoodsScanHistoryBanners

interface IGoodsCardInfoFragment : MvpView {

    fun showProduct(product: GoodsProduct)

    fun showSimilarProducts(response: GoodsSimilarProducts?)

    fun showBanner(banner: BannerResponse?, type: GoodsScanHistoryBanners)

    /**
     * Unannotated methods get AddToEndSingleStrategy in the view state shown. Methods marked
     * OneExecution run once per call and are not replayed.
     */
    @OneExecution
    fun updateFavouriteItem(position: Int, favourited: Boolean?)

    @OneExecution
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @OneExecution
    fun showDialog(dialog: DialogFragment)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
