/*
 * Contract the comments presenter uses to drive its screen: show a page of reviews, either
 * replacing the list or appending to it per isReload, report an error, and open the feedback form.
 */
package ru.drarerex.save_time.ui.card.comments

import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseView

interface ISaveTimeCardCommentsFragment : BaseView {
    fun showReviews(result: GoodsProductReviews, isReload: Boolean)
    fun showError(message: String?)
    fun openFeedback(product: SaveTimeProduct, metadataForm: GoodsProductReviewsMetadataForm)
}
