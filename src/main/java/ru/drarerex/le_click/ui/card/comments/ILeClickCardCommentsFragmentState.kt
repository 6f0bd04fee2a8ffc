/*
 * Implements the reviews view interface as a buffer between the presenter and the attached views.
 * Each call wraps its arguments in a command and passes it to the command queue. It then forwards
 * the call to every attached view and lets the queue finish the command. The command's strategy
 * decides what beforeApply keeps and what afterApply drops, and a view that attaches later replays
 * what is kept, in order. Every method follows the same order of steps, and a new method must keep
 * it.
 */
package ru.drarerex.le_click.ui.card.comments

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.MicroNotification

class `ILeClickCardCommentsFragment$$State` : MvpViewState<ILeClickCardCommentsFragment>(),
    ILeClickCardCommentsFragment {

    /**
     * AddToEnd keeps every showReviews, so a reattached view receives every page in order.
     */
    inner class ShowReviewsCommand(val reviews: LeClickRestaurantReviews, val isReload: Boolean) :
        ViewCommand<ILeClickCardCommentsFragment>("showReviews", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.showReviews(reviews, isReload)
        }
    }

    /**
     * SkipStrategy keeps nothing, so an error reaches only the views attached at the time of the
     * call.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickCardCommentsFragment>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.showError(message)
        }
    }

    /**
     * OneExecutionStateStrategy holds the command until a view receives it once, so the feedback
     * screen is not opened again when a view reattaches.
     */
    inner class OpenFeedbackActivityCommand(val id: Long) :
        ViewCommand<ILeClickCardCommentsFragment>("openFeedbackActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.openFeedbackActivity(id)
        }
    }

    inner class ShowDialogCommand(val dialogFragment: DialogFragment) :
        ViewCommand<ILeClickCardCommentsFragment>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.showDialog(dialogFragment)
        }
    }

    inner class ShowFeedbackResultCommand(
        val rating: Int?,
        val feedbackMicroNotification: MicroNotification?
    ) : ViewCommand<ILeClickCardCommentsFragment>("showFeedbackResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.showFeedbackResult(rating, feedbackMicroNotification)
        }
    }

    inner class ShowMicroNotificationCommand(val data: LeClickComplainMicroNotification?) :
        ViewCommand<ILeClickCardCommentsFragment>("showMicroNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ILeClickCardCommentsFragment) {
            mvpView.showMicroNotification(data)
        }
    }

    override fun showReviews(reviews: LeClickRestaurantReviews, isReload: Boolean) {
        val command = ShowReviewsCommand(reviews, isReload)
        // The command is recorded first, so it is queued even when the early return below skips
        // delivery.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped as well, so the queue keeps whatever
        // beforeApply stored.
        if (hasNotView()) return

        // Calls each view directly instead of command.apply; both make the same call.
        views.forEach { it.showReviews(reviews, isReload) }

        // For AddToEnd the command stays queued after delivery, so each later view gets every page
        // of reviews again.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // SkipStrategy stored nothing, so with no view this error is dropped here.
        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun openFeedbackActivity(id: Long) {
        val command = OpenFeedbackActivityCommand(id)
        viewCommands.beforeApply(command)

        // With no view, the command stays pending and the feedback screen opens once a view
        // attaches.
        if (hasNotView()) return

        views.forEach { it.openFeedbackActivity(id) }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDialog(dialogFragment) }

        viewCommands.afterApply(command)
    }

    override fun showFeedbackResult(rating: Int?, feedbackMicroNotification: MicroNotification?) {
        val command = ShowFeedbackResultCommand(rating, feedbackMicroNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // This result is never replayed, so only the views attached now pass it on.
        views.forEach { it.showFeedbackResult(rating, feedbackMicroNotification) }

        viewCommands.afterApply(command)
    }

    override fun showMicroNotification(data: LeClickComplainMicroNotification?) {
        val command = ShowMicroNotificationCommand(data)
        viewCommands.beforeApply(command)

        // With no view, the notification stays queued and is shown once, to the next view that
        // attaches.
        if (hasNotView()) return

        views.forEach { it.showMicroNotification(data) }

        viewCommands.afterApply(command)
    }
}
