/*
 * Holds the feedback form state (pluses, minuses, comment) and submits it through
 * IGoodsRepository. onExtras must run before onCreate and before any process call, since it fills
 * the lateinit product and metadata form they read. Each edit updates the state and re-checks
 * whether the action is enabled; the click sends the current state and hands the result or error
 * to the view on the main thread.
 */
package ru.drarerex.save_time.ui.card.feedback

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.replaceWith

class SaveTimeFeedBackPresenter(
    private val goodsRepository: IGoodsRepository,
) : BasePresenter<ISaveTimeFeedBackActivity>() {

    private lateinit var product: SaveTimeProduct
    private lateinit var metadataForm: GoodsProductReviewsMetadataForm

    private val pluses: MutableList<String> = mutableListOf()
    private val minuses: MutableList<String> = mutableListOf()
    private var comment: String = ""

    /**
     * A missing extra throws, so the screen cannot open without both values from makeIntent.
     */
    override fun onExtras(extras: Bundle?) {
        product = extras?.getParcelable("product") ?:
            throw IllegalArgumentException("Product argument required")

        metadataForm = extras?.getParcelable("metadata_form") ?:
            throw IllegalArgumentException("MetadataForm argument required")
    }

    override fun onCreate(mView: ISaveTimeFeedBackActivity?) {
        super.onCreate(mView)

        mView?.showData(product, metadataForm)
    }

    fun processPlusesChange(items: List<String>) {
        pluses.replaceWith(items)
        validate()
    }

    fun processMinusesChange(items: List<String>) {
        minuses.replaceWith(items)
        validate()
    }

    fun processCommentChange(comment: String) {
        this.comment = comment
        // The counter uses the raw length, spaces included, while validate ignores blank text.
        mView?.showCommentCounter(comment.length, metadataForm.commentMaxLength)
        validate()
    }

    fun processActionClick() {
        // The lists and comment are sent as they stand at click time; the subscription is added to
        // disposables.
        val disposable = goodsRepository.sendProductReview(
            productId = product.id,
            pluses = pluses,
            minuses = minuses,
            comment = comment,
        )
            .observeOnMainThread()
            .subscribe(
                { response ->
                    mView?.showReviewedSuccess(response)
                },
                { error -> handleError(error) },
            )
        disposable.putIn(disposables)
    }

    private fun validate() {
        // Any one non-empty part enables the action: no pluses, no minuses and a comment of only
        // spaces keeps it disabled, while a single plus enables it.
        val available = pluses.isNotEmpty() || minuses.isNotEmpty() || comment.isNotBlank()
        mView?.showActionAvailability(available)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other failures pass null so the view shows
        // its generic text.
        mView?.showError(
            if (throwable is ClientException) {
                throwable.message
            } else {
                null
            }
        )
    }
}
