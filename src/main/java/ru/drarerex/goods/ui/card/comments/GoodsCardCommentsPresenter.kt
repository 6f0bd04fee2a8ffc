/*
 * Keeps the product, a paging cursor and the latest review metadata for the reviews tab and drives
 * its view. Reviews load from IGoodsRepository on the first view attach, then page by page using
 * the id of the last received element as the cursor; a reload clears the cursor first. Report
 * clicks open a complaint dialog whose result is sent as a complaint, and an OK feedback result
 * triggers a reload when it carries a micro notification. Every subscription is added to
 * disposables from BaseMvpPresenter.
 */
package ru.drarerex.goods.ui.card.comments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductReviewsMetadata
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.card.comments.complain.ComplainDialogFragment

class GoodsCardCommentsPresenter(
    private val goodsRepository: IGoodsRepository
) : BaseMvpPresenter<IGoodsCardCommentsFragment>() {

    private var product: GoodsProduct? = null

    fun getProduct(): GoodsProduct? = product

    fun setProduct(product: GoodsProduct?) {
        this.product = product
    }

    private var metadata: GoodsProductReviewsMetadata? = null

    /**
     * Null before any load, and after a page whose elements were null or empty; in either case
     * append requests stop.
     */
    private var lastElementId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadReviews()
    }

    /**
     * Only "goods_complain" is handled and other keys are ignored; a missing id reads as 0 because
     * Bundle.getLong defaults to 0.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "goods_complain" -> {
                val reviewId = data.getLong("review_id")
                val complainId = data.getLong("complain_id")
                sendComplain(reviewId, complainId)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun processFeedbackResult(result: ActivityResult) {
        // Any other result code, such as a cancel, does nothing.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val rating = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra(
                        "rating",
                        GoodsProductRating::class.java
                    )
                } else {
                    result.data?.getParcelableExtra<GoodsProductRating>("rating")
                }
                val microNotification =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "micro_notification",
                            MicroNotification::class.java
                        )
                    } else {
                        result.data?.getParcelableExtra<MicroNotification>("micro_notification")
                    }
                // The list reloads only when a micro notification came back, while the rating is
                // forwarded in either case.
                if (microNotification != null) {
                    loadReviews()
                }
                viewState.showFeedbackResult(rating, microNotification)
            }
        }
    }

    fun processFeedbackClick() {
        viewState.openFeedback(product, metadata?.form)
    }

    private fun sendComplain(reviewId: Long, complainId: Long) {
        // The product id may be null when no product was set.
        goodsRepository.sendComplain(reviewId, product?.id, complainId).observeOnMainThread()
            .subscribe({
                onComplainSent(it)
            }, {
                onComplainError(it)
            }).putIn(disposables)
    }

    fun loadReviews(isReload: Boolean = true) {
        // Example: the first page ends with id 42, so the cursor becomes 42 and the next append
        // passes 42; if that page returns no elements, the cursor becomes null and later appends
        // return here.
        if (!isReload && lastElementId == null) return
        if (isReload) {
            lastElementId = null
        }
        goodsRepository.getProductReviews(
                product?.id, lastElementId = lastElementId
            ).observeOnMainThread().doOnSuccess {
                lastElementId = it.elements?.lastOrNull()?.id
            }.doOnSuccess {
                metadata = it.metadata
            }.subscribe({
            viewState.showReviews(it, isReload)
        }, {
            // Only a ClientException supplies a message; other failures pass null and the view
            // shows its generic text.
            viewState.showError((it as? ClientException)?.message)
        }).putIn(disposables)
    }

    fun processReportClick(id: Long) {
        viewState.showDialog(ComplainDialogFragment.newInstance(id))
    }

    /**
     * Follows the same rule as loadReviews: only a ClientException message reaches the user.
     */
    fun onComplainError(throwable: Throwable) {
        when (throwable) {
            is ClientException -> {
                viewState.showError(throwable.message)
            }

            else -> {
                viewState.showError(null)
            }
        }
    }


    fun onComplainSent(data: GoodsComplainMicroNotification?) {
        viewState.showMicroNotification(data)
    }

}
