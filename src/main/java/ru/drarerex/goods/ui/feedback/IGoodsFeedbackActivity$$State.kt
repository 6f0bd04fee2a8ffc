/*
 * Records each call made on the feedback view as a Moxy view-state command and forwards it to
 * every attached view, so that a view attaching later (for example after recreation) gets the
 * queued commands replayed. Each override builds a command and passes it to
 * viewCommands.beforeApply so its strategy can update the queue. It then returns early if no view
 * is attached; otherwise it calls the same method on each view and finishes with afterApply. Data,
 * rating, counter and availability commands use AddToEndSingleStrategy, keeping only the latest of
 * each kind, while success and error commands use OneExecutionStateStrategy and are delivered
 * once.
 */
package ru.drarerex.goods.ui.feedback

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm

class `IGoodsFeedbackActivity$$State` : MvpViewState<IGoodsFeedbackActivity>(), IGoodsFeedbackActivity {
    override fun showData(product: GoodsProduct?, metadataForm: GoodsProductReviewsMetadataForm?) {
        val cmd = ShowDataCommand(product, metadataForm)
        // beforeApply runs before the no-view check so the command is queued even while nothing is
        // attached, and is replayed on the next attach.
        viewCommands.beforeApply(cmd)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return
        for (view in views) {
            view.showData(product, metadataForm)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showRatingUserValue(ratingValue: Int?) {
        val cmd = ShowRatingUserValueCommand(ratingValue)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showRatingUserValue(ratingValue)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showCommentCounter(current: Int, total: Int?) {
        val cmd = ShowCommentCounterCommand(current, total)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showCommentCounter(current, total)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showActionAvailability(available: Boolean) {
        val cmd = ShowActionAvailabilityCommand(available)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showActionAvailability(available)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Same pattern as above, but the command's strategy removes it after delivery, so a rating
     * confirmation is not repeated on reattach.
     */
    override fun showRatedSuccess(response: GoodsProductRatingResult) {
        val cmd = ShowRatedSuccessCommand(response)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showRatedSuccess(response)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showReviewedSuccess(response: GoodsProductReviewResult, rating: GoodsProductRating?) {
        val cmd = ShowReviewedSuccessCommand(response, rating)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showReviewedSuccess(response, rating)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String?) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * The tag "showData" with AddToEndSingleStrategy makes a new call replace the earlier queued
     * one, so a reattached view gets only the latest product and form.
     */
    inner class ShowDataCommand(
        val product: GoodsProduct?,
        val metadataForm: GoodsProductReviewsMetadataForm?,
    ) : ViewCommand<IGoodsFeedbackActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showData(product, metadataForm)
        }
    }

    inner class ShowRatingUserValueCommand(
        val ratingValue: Int?,
    ) : ViewCommand<IGoodsFeedbackActivity>("showRatingUserValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showRatingUserValue(ratingValue)
        }
    }

    /**
     * Both values are kept in the command, so a replay restores the exact counter last shown,
     * including a null total.
     */
    inner class ShowCommentCounterCommand(
        val current: Int,
        val total: Int?,
    ) : ViewCommand<IGoodsFeedbackActivity>("showCommentCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showCommentCounter(current, total)
        }
    }

    inner class ShowActionAvailabilityCommand(
        val available: Boolean,
    ) : ViewCommand<IGoodsFeedbackActivity>("showActionAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showActionAvailability(available)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied, so the success result
     * is shown once and not replayed after recreation.
     */
    inner class ShowRatedSuccessCommand(
        val response: GoodsProductRatingResult,
    ) : ViewCommand<IGoodsFeedbackActivity>("showRatedSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showRatedSuccess(response)
        }
    }

    inner class ShowReviewedSuccessCommand(
        val response: GoodsProductReviewResult,
        val rating: GoodsProductRating?,
    ) : ViewCommand<IGoodsFeedbackActivity>("showReviewedSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showReviewedSuccess(response, rating)
        }
    }

    /**
     * Errors are one-shot as well; a null message is passed through unchanged and the view decides
     * how to present it.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IGoodsFeedbackActivity>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGoodsFeedbackActivity) {
            view.showError(message)
        }
    }
}
