/*
 * Keeps the review draft (pluses, minuses and comment) and the product, and sends ratings and
 * reviews through the repository, pushing outcomes to the view. Ratings pass through a subject
 * whose stream is subscribed in onFirstViewAttach, so product and metadataForm must be set before
 * the view first attaches. After each change, validate enables the action only when a user rating
 * exists and at least one field has content. product must be non-null before a rating or review is
 * sent.
 */
package ru.drarerex.goods.ui.feedback

import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import kotlin.math.roundToInt

class GoodsFeedbackPresenter(
    private val goodsRepository: IGoodsRepository
) : BaseMvpPresenter<IGoodsFeedbackActivity>() {

    var product: GoodsProduct? = null
    var metadataForm: GoodsProductReviewsMetadataForm? = null
    /**
     * Carries rounded ratings from processRatingChange to the stream set up in
     * listenRatingChanges.
     */
    private val ratingSubject = PublishSubject.create<Int>()
    /**
     * Set after a failed send so that picking the same value again retries.
     */
    private var ratingSendFailed = false
    private val pluses = ArrayList<String>()
    private val minuses = ArrayList<String>()
    private var comment = ""

    private fun listenRatingChanges() {
        ratingSubject
            .distinctUntilChanged { previous, current -> previous == current && !ratingSendFailed }
            .switchMapSingle {
                goodsRepository
                    .sendProductRating(product!!.id, it)
                    .map<Response<GoodsProductRatingResult>> { Response.Success(it) }
                    .onErrorReturn { Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe(::onProductRatingSended, {})
            .putIn(disposables)
    }

    private fun onProductRatingSended(response: Response<GoodsProductRatingResult>) {
        when (response) {
            is Response.Success -> {
                ratingSendFailed = false
                // The server's rating replaces the local one, because validate checks its
                // userValue.
                product?.rating = response.body.rating
                validate()
                viewState.showRatedSuccess(response.body)
            }

            is Response.Error -> {
                ratingSendFailed = true
                handleError(response.throwable)
            }
        }
    }

    private fun validate() {
        val ratingPresented = product?.rating?.userValue != null
        viewState.showActionAvailability(
            (pluses.isNotEmpty() || minuses.isNotEmpty() || comment.isNotBlank()) && ratingPresented
        )
    }

    private fun handleError(error: Throwable) {
        viewState.showError((error as? ClientException)?.message)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showData(product, metadataForm)

        listenRatingChanges()
    }

    /**
     * The lists and comment are sent as they stand, and any rating saved earlier is passed back
     * with the result.
     */
    fun processActionClick() {
        goodsRepository
            .sendProductReview(product!!.id, pluses, minuses, comment)
            .observeOnMainThread()
            .subscribe({
                viewState.showReviewedSuccess(it, product?.rating)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    fun processCommentChange(comment: String) {
        this.comment = comment
        viewState.showCommentCounter(this.comment.length, metadataForm?.commentMaxLength)
        validate()
    }

    fun processMinusesChange(items: List<String>) {
        minuses.replaceWith(items)
        validate()
    }

    fun processPlusesChange(items: List<String>) {
        pluses.replaceWith(items)
        validate()
    }

    fun processRatingChange(rating: Float) {
        // Rounds to the nearest whole value: 3.5 becomes 4 and 0.4 becomes 0.
        val value = rating.roundToInt()

        // A rating below one is not sent; the stored user rating is shown again
        if (value < 1) {
            viewState.showRatingUserValue(product?.rating?.userValue)
            return
        }

        ratingSubject.onNext(value)
    }
}
