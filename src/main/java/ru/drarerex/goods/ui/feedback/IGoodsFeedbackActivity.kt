/*
 * Declares the Moxy view contract for the product feedback screen, which a presenter drives
 * through the generated view state. Unannotated methods are kept as latest state and replayed on
 * reattach, while the three @OneExecution methods are delivered only once.
 */
package ru.drarerex.goods.ui.feedback

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm

interface IGoodsFeedbackActivity : MvpView {
    fun showData(product: GoodsProduct?, metadataForm: GoodsProductReviewsMetadataForm?)

    fun showRatingUserValue(ratingValue: Int?)

    fun showCommentCounter(current: Int, total: Int?)

    fun showActionAvailability(available: Boolean)

    @OneExecution
    fun showRatedSuccess(response: GoodsProductRatingResult)

    @OneExecution
    fun showReviewedSuccess(response: GoodsProductReviewResult, rating: GoodsProductRating?)

    @OneExecution
    fun showError(message: String?)
}
