/*
 * Declares what the presenter can ask the feedback screen to do: show metadata, enable or disable
 * the submit action, update the comment counter, and report one-off success or error results.
 */
package ru.drarerex.le_click.ui.card.feedback

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickReviewMetadata

interface ILeClickFeedbackActivity : MvpView {

    fun showData(metadata: LeClickReviewMetadata)

    fun showActionAvailability(isValid: Boolean)

    fun showCommentCounter(length: Int, maxLength: Int)

    /**
     * Skip marks one-off results that are not stored, so a view that attaches later never receives
     * them.
     */
    @Skip
    fun showRatedSuccess(response: LeClickRestaurantRatingResult)

    @Skip
    fun showReviewedSuccess(response: LeClickRestaurantReviewResult, rating: Int?)

    @Skip
    fun showError(message: String?)
}
