/*
 * Callbacks a screen implements to show a product with its review metadata form, errors, whether
 * the action is available, the user's rating, a comment counter with an optional total, and a
 * successful review result.
 */
package ru.drarerex.save_time.ui.card.feedback

import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseView

interface ISaveTimeFeedBackActivity : BaseView {
    fun showData(
        product: SaveTimeProduct,
        metadataForm: GoodsProductReviewsMetadataForm
    )

    fun showError(message: String?)
    fun showActionAvailability(available: Boolean)
    fun showRatingUserValue(ratingValue: Int?)
    fun showCommentCounter(current: Int, total: Int?)
    fun showReviewedSuccess(response: GoodsProductReviewResult)
}
