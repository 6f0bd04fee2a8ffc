/*
 * Implements the feedback view contract by recording each call as a command and passing it on to
 * every attached view. Each method builds a command and hands it to the command queue before it is
 * applied. If no view is attached, the method returns at that point. Otherwise it calls the same
 * method on each view and then reports the command as applied. The command classes carry the
 * call's arguments and a strategy. Data, button state and counter keep only their latest call,
 * which is replayed to views that attach later. Success and error results are skipped and never
 * replayed.
 */
package ru.drarerex.le_click.ui.card.feedback

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickReviewMetadata

class `ILeClickFeedbackActivity$$State` : MvpViewState<ILeClickFeedbackActivity>(), ILeClickFeedbackActivity {

    override fun showData(metadata: LeClickReviewMetadata) {
        val command = ShowDataCommand(metadata)
        // This runs before the no-view check, so the strategy can store the command even when no
        // view is attached; a view that attaches later then gets it replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showData(metadata)
        }

        viewCommands.afterApply(command)
    }

    override fun showActionAvailability(isValid: Boolean) {
        val command = ShowActionAvailabilityCommand(isValid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showActionAvailability(isValid)
        }

        viewCommands.afterApply(command)
    }

    override fun showCommentCounter(length: Int, maxLength: Int) {
        val command = ShowCommentCounterCommand(length, maxLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCommentCounter(length, maxLength)
        }

        viewCommands.afterApply(command)
    }

    override fun showRatedSuccess(response: LeClickRestaurantRatingResult) {
        val command = ShowRatedSuccessCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRatedSuccess(response)
        }

        viewCommands.afterApply(command)
    }

    override fun showReviewedSuccess(response: LeClickRestaurantReviewResult, rating: Int?) {
        val command = ShowReviewedSuccessCommand(response, rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showReviewedSuccess(response, rating)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Single-entry strategy: a newer showData replaces the stored one, so a reattached view
     * receives only the last metadata.
     */
    inner class ShowDataCommand(val metadata: LeClickReviewMetadata) :
        ViewCommand<ILeClickFeedbackActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showData(metadata)
        }
    }

    /**
     * Skip strategy: the result reaches only the views attached at the moment of the call. If none
     * is attached it is lost, so a success that happens while the activity is being recreated is
     * never shown.
     */
    inner class ShowRatedSuccessCommand(val response: LeClickRestaurantRatingResult) :
        ViewCommand<ILeClickFeedbackActivity>("showRatedSuccess", SkipStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showRatedSuccess(response)
        }
    }

    inner class ShowReviewedSuccessCommand(val response: LeClickRestaurantReviewResult, val rating: Int?) :
        ViewCommand<ILeClickFeedbackActivity>("showReviewedSuccess", SkipStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showReviewedSuccess(response, rating)
        }
    }

    /**
     * Same skip behaviour as the success commands; an error raised with no view attached is
     * dropped.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickFeedbackActivity>("showError", SkipStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showError(message)
        }
    }

    inner class ShowActionAvailabilityCommand(val isValid: Boolean) :
        ViewCommand<ILeClickFeedbackActivity>("showActionAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showActionAvailability(isValid)
        }
    }

    /**
     * Replay shows only the last pair; for example, 12 of 300 replaces an earlier 11 of 300.
     */
    inner class ShowCommentCounterCommand(val length: Int, val maxLength: Int) :
        ViewCommand<ILeClickFeedbackActivity>("showCommentCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImplementation: ILeClickFeedbackActivity) {
            viewImplementation.showCommentCounter(length, maxLength)
        }
    }
}
