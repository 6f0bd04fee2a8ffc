/*
 * Loads a product's reviews page by page through the goods repository and hands each page to the
 * view. The id of the last element on the latest page is the cursor for the next request. The
 * latest metadata is kept so that a feedback click can open the review form. onExtras must run
 * before onCreate, because the first load reads the lateinit product.
 */
package ru.drarerex.save_time.ui.card.comments

import android.os.Bundle
import ru.drarerex.core.model.network.GoodsProductReviewsMetadata
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class SaveTimeCardCommentsPresenter(
    private val goodsRepository: IGoodsRepository,
) : BasePresenter<ISaveTimeCardCommentsFragment>() {

    private lateinit var product: SaveTimeProduct
    private var metadata: GoodsProductReviewsMetadata? = null

    override fun onExtras(extras: Bundle?) {
        product = extras?.getParcelable("product")
            ?: throw IllegalArgumentException("Product argument required")
    }

    override fun onCreate(mView: ISaveTimeCardCommentsFragment?) {
        super.onCreate(mView)
        loadReviews()
    }

    private var lastElementId: Long? = null

    fun loadReviews(isReload: Boolean = true) {
        // A next-page request with no cursor is dropped, because either no page has loaded yet or
        // the last page was empty. For example, a page ending with id 42 makes the next call send
        // 42, while an empty page sets the cursor to null and stops paging until a reload.
        if (!isReload && lastElementId == null) return
        if (isReload) {
            lastElementId = null
        }

        goodsRepository.getProductReviews(product.id, lastElementId = lastElementId)
            .doOnSuccess { lastElementId = it?.elements?.lastOrNull()?.id }
            .doOnSuccess { metadata = it.metadata }
            .observeOnMainThread()
            .subscribe(
                { result -> mView?.showReviews(result!!, isReload) },
                {},
            )
            .putIn(disposables)
    }

    fun processFeedbackClick() {
        // Does nothing until a response has arrived whose metadata holds a form.
        metadata?.let {
            it.form?.let { metadataForm ->
                mView?.openFeedback(product, metadataForm)
            }
        }
    }

}
