/*
 * Holds the comments screen's view state: each view method builds a command, queues it through
 * viewCommands, forwards the call to every attached view and then lets the command's strategy
 * decide whether it stays queued for later views. Under Moxy's OneExecution strategy a command
 * issued while no view is attached waits in the queue, runs once on the next attach and is then
 * dropped. showReviews uses AddToEnd instead, so its commands stay queued and every re-attached
 * view replays them. Callers must use these methods rather than views directly, or the replay
 * queue misses the call.
 */
package ru.drarerex.goods.ui.card.comments

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.MicroNotification

class `IGoodsCardCommentsFragment$$State` : MvpViewState<IGoodsCardCommentsFragment>(),
    IGoodsCardCommentsFragment {

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        // Queuing must come before the hasNotView check, so a call made while the screen is
        // detached is still delivered later.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here; the queued command is applied when a view
        // attaches.
        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        // For OneExecution commands this removes the command once views have seen it, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the arguments so a queued error can be replayed later with the same message,
     * including null.
     */
    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.showError(message)
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDialog(dialogFragment)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDialogCommand(
        val dialogFragment: DialogFragment,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.showDialog(dialogFragment)
        }
    }

    override fun showMicroNotification(
        data: GoodsComplainMicroNotification?,
    ) {
        val command = ShowMicroNotificationCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMicroNotification(data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMicroNotificationCommand(
        val data: GoodsComplainMicroNotification?,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "showMicroNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.showMicroNotification(data)
        }
    }

    override fun showReviews(
        result: GoodsProductReviews,
        isReload: Boolean,
    ) {
        // The isReload flag is stored with the page, so a replay repeats the same mix of reloads
        // and appends.
        val command = ShowReviewsCommand(result, isReload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showReviews(result, isReload)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps every showReviews, so a re-attached view receives every page in order.
     */
    inner class ShowReviewsCommand(
        val result: GoodsProductReviews,
        val isReload: Boolean,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "showReviews",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.showReviews(result, isReload)
        }
    }

    override fun openFeedback(
        product: GoodsProduct?,
        metadataForm: GoodsProductReviewsMetadataForm?,
    ) {
        val command = OpenFeedbackCommand(product, metadataForm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openFeedback(product, metadataForm)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenFeedbackCommand(
        val product: GoodsProduct?,
        val metadataForm: GoodsProductReviewsMetadataForm?,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "openFeedback",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.openFeedback(product, metadataForm)
        }
    }

    override fun showFeedbackResult(
        rating: GoodsProductRating?,
        feedbackMicroNotification: MicroNotification?,
    ) {
        // Both values may be null; they are queued and forwarded unchanged.
        val command = ShowFeedbackResultCommand(rating, feedbackMicroNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFeedbackResult(rating, feedbackMicroNotification)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFeedbackResultCommand(
        val rating: GoodsProductRating?,
        val feedbackMicroNotification: MicroNotification?,
    ) : ViewCommand<IGoodsCardCommentsFragment>(
        "showFeedbackResult",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: IGoodsCardCommentsFragment) {
            mvpView.showFeedbackResult(rating, feedbackMicroNotification)
        }
    }
}
