/*
 * Drives a review screen. On first attach it loads review metadata for `id`, shows it, and shows a
 * comment length counter when limits are present. Edits to pluses, minuses and comment are stored
 * and revalidated, so the submit action is enabled only while at least one is non-empty. The click
 * sends them together with `id`. Rating changes are rounded, published to the repository's
 * subject, then sent. Every request is observed on the main thread, failures go to `handleError`,
 * and subscriptions are kept in `disposables`.
 */
package ru.drarerex.le_click.ui.card.feedback

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.LeClickReviewMetadata
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import kotlin.math.roundToInt

class LeClickFeedbackPresenter(
    private val repository: ILeClickRepository,
) : BaseMvpPresenter<ILeClickFeedbackActivity>() {
    /**
     * -1L means no id, in which case `onFirstViewAttach` skips the metadata request entirely; set
     * it before the first attach.
     */
    var id = -1L
    var rating: Int = 0
    private val pluses = mutableListOf<String>()
    private val minuses = mutableListOf<String>()
    private var comment: String = ""
    /**
     * Stays -1 until metadata arrives with both `commentMaxLength` and `placeholders`; while it is
     * -1, `processCommentChange` shows no counter.
     */
    private var commentMaxLength = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (id != -1L) getMetadata()
    }

    private fun getMetadata() {
        repository.getReviewMetadata(id)
            .observeOnMainThread()
            .subscribe(
                { result ->
                    processMetadata(result)
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .putIn(disposables)
    }

    fun handleError(throwable: Throwable) {
        // Only a `ClientException` message is passed on; any other throwable results in
        // `showError(null)`.
        viewState.showError(
            message = (throwable as? ClientException)?.message
        )
    }

    fun processMetadata(result: LeClickReviewMetadata) {
        viewState.showData(result)
        // Both values are required; if either is null the limit stays -1 and no counter is ever
        // shown.
        if (result.commentMaxLength != null && result.placeholders != null) {
            commentMaxLength = result.commentMaxLength!!
            // `takeIf` turns an empty placeholder into null, so the initial counter appears only
            // for a non-empty placeholder, e.g. a 7-character placeholder with max 500 shows 7 of
            // 500.
            val placeholderCommentLength = result.placeholders!!.comment?.length?.takeIf { it != 0 }
            if (placeholderCommentLength != null) {
                viewState.showCommentCounter(result.placeholders!!.comment!!.length, commentMaxLength)
            }
        }
    }

    private fun validate() {
        // The rating plays no part here, and a whitespace-only comment such as "  " counts as
        // empty.
        val isValid = pluses.isNotEmpty() || minuses.isNotEmpty() || comment.isNotBlank()
        viewState.showActionAvailability(isValid)
    }

    fun processPlusesChange(newPluses: List<String>) {
        pluses.replaceWith(newPluses)
        validate()
    }

    fun processMinusesChange(newMinuses: List<String>) {
        minuses.replaceWith(newMinuses)
        validate()
    }

    fun processCommentChange(comment: String) {
        this.comment = comment
        if (commentMaxLength != -1) {
            // Uses the raw length, whitespace included, so "ab " counts as 3.
            viewState.showCommentCounter(comment.length, commentMaxLength)
        }
        validate()
    }

    fun processActionClick() {
        repository.sendRestaurantReview(id, pluses, minuses, comment)
            .observeOnMainThread()
            .subscribe(
                { result ->
                    viewState.showReviewedSuccess(result, rating)
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .putIn(disposables)
    }

    fun processRatingChange(rating: Float) {
        // `roundToInt` sends ties toward positive infinity: 3.5 becomes 4, 3.4 becomes 3.
        val calculatedRating = rating.roundToInt()
        // Publish the new rating locally before it is sent to the server
        repository.getRatingsSubject().onNext(id to calculatedRating)
        // The subject has already received the value, so a failed request leaves the locally
        // published rating in place.
        repository.sendRestaurantRating(id, calculatedRating)
            .observeOnMainThread()
            .subscribe(
                { result ->
                    viewState.showRatedSuccess(result)
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .putIn(disposables)
    }

}
