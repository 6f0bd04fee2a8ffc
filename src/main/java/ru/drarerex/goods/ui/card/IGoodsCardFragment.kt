/*
 * Defines the calls a presenter makes on the goods card screen. Most are marked @OneExecution and
 * are delivered once. The product and the user's rating value carry no annotation; the state class
 * gives them a strategy that keeps only the latest call.
 */
package ru.drarerex.goods.ui.card

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.MicroNotification

interface IGoodsCardFragment : MvpView {

    /**
     * Has no annotation; the state class replays only the latest call to a reattached view.
     */
    fun showProduct(goodsProduct: GoodsProduct?)

    fun showRatingUserValue(ratingValue: Int?)

    @OneExecution
    fun showRating(rating: GoodsProductRating?)

    @OneExecution
    fun showRatingChanged(result: GoodsProductRatingResult)

    @OneExecution
    fun showReviewChanged(microNotification: MicroNotification)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun updateFavouriteItem(favourited: Boolean?)

    @OneExecution
    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
