/*
 * Declares the comments screen's view contract and the Moxy strategy of each call. Errors,
 * dialogs, notifications, the feedback form and the feedback result are shown once. Reviews pages
 * are kept for replay. The strategies here decide how the matching view state queues each command.
 */
package ru.drarerex.goods.ui.card.comments

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.MicroNotification

interface IGoodsCardCommentsFragment : MvpView {

    /**
     * OneExecution: if no view is attached, the call waits for the next view, runs once and is not
     * replayed.
     */
    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun showMicroNotification(data: GoodsComplainMicroNotification?)

    /**
     * AddToEnd keeps every call for replay, so appended pages are restored in order.
     */
    @AddToEnd
    fun showReviews(result: GoodsProductReviews, isReload: Boolean)

    /**
     * Either argument may be null; the view decides what to open in that case.
     */
    @OneExecution
    fun openFeedback(
        product: GoodsProduct?,
        metadataForm: GoodsProductReviewsMetadataForm?
    )

    @OneExecution
    fun showFeedbackResult(
        rating: GoodsProductRating?,
        feedbackMicroNotification: MicroNotification?
    )
}
