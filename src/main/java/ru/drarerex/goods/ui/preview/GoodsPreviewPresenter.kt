/*
 * Drives the product preview view: it shows the product set on its public fields, sends user
 * ratings to the goods repository and turns clicks into analytics events and view commands.
 * Ratings go from processRatingChange into ratingSubject, through the pipeline started in
 * onFirstViewAttach, and back to onProductRatingSended on the main thread, which updates
 * ratingSendFailed for the next de-duplication check. product, historyImages and tooltip must be
 * set before the first view attaches.
 */
package ru.drarerex.goods.ui.preview

import kotlin.math.roundToInt
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsScannerLinkType
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.similar_products.GoodsSimilarProductsFragment

class GoodsPreviewPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
    private val offersRouter: IOffersRouter
) : BaseMvpPresenter<IGoodsPreviewDialogFragment>() {

    /**
     * A PublishSubject keeps no values, so ratings pushed before listenRatingChanges subscribes
     * are dropped.
     */
    private val ratingSubject = PublishSubject.create<Int>()
    /**
     * Lets the same rating be sent again after a failed send.
     */
    private var ratingSendFailed = false

    var product: GoodsProduct? = null
    var historyImages: List<String>? = null
    var tooltip: String? = null
    var token: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(product, historyImages.orEmpty(), tooltip)
        listenRatingChanges()
    }

    // Sends each new rating to the server and wraps the outcome in a Response
    private fun listenRatingChanges() {
        // Skips a repeated rating unless the last send failed: 4 then 4 sends once, but 4 failing
        // then 4 sends twice. A newer rating cancels the pending request, and errors become
        // Response.Error so the stream keeps running.
        ratingSubject
            .distinctUntilChanged { previous, current -> previous == current && !ratingSendFailed }
            .switchMapSingle { rating ->
                goodsRepository
                    .sendProductRating(product!!.id, rating)
                    .map<Response<GoodsProductRatingResult>> { Response.Success(it) }
                    .onErrorReturn { Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe(::onProductRatingSended, {})
            .putIn(disposables)
    }

    internal fun onProductRatingSended(response: Response<GoodsProductRatingResult>) {
        when (response) {
            is Response.Success -> {
                ratingSendFailed = false
                // A later rating below 1 restores this value.
                product?.rating = response.body.rating
                viewState.showRatingChanged(response.body)
            }

            is Response.Error -> {
                ratingSendFailed = true
                handleError(response.throwable)
            }
        }
    }

    private fun handleError(e: Throwable) {
        // Only a ClientException's message reaches the view; any other error is shown with a null
        // message.
        viewState.showError((e as? ClientException)?.message)
    }

    fun processAboutClick() {
        analyticsManager.logEvent(
            "click",
            "block",
            "good",
            product?.id.toString(),
            "scanner_preview"
        )
        viewState.showFragment(GoodsCardFragment.newInstance(product?.id, token))
    }

    fun processCashBackClick() {
        // The link type picks the action: SCANNER closes the view, DEAL and GOODS_RELATED need a
        // non-null objectId, and any other or missing type does nothing.
        when (product?.card?.link?.type) {
            GoodsScannerLinkType.SCANNER -> {
                viewState.finish()
            }

            GoodsScannerLinkType.DEAL -> {
                product?.card?.link?.objectId?.also { dealId ->
                    viewState.openDealDetails(offersRouter.getDealDetailsFragment(dealId))
                }
            }

            GoodsScannerLinkType.GOODS_RELATED -> {
                product?.card?.link?.objectId?.also { goodsId ->
                    analyticsManager.logEvent(
                        "click",
                        "button",
                        "similar_goods",
                        goodsId.toString(),
                        "scanner_preview"
                    )
                    viewState.showFragment(GoodsSimilarProductsFragment.newInstance(goodsId))
                }
            }

            else -> {}
        }
    }

    fun processRatingChange(rating: Float) {
        // roundToInt rounds halves up: 0.4 gives 0 and is rejected, 0.5 gives 1, and 3.6 gives 4.
        val ratingInt = rating.roundToInt()
        if (ratingInt < 1) {
            // A rating below 1 is not sent; the user's previous value is restored
            viewState.showRatingUserValue(product?.rating?.userValue)
        } else {
            ratingSubject.onNext(ratingInt)
        }
    }

    fun processStackClick() {
        viewState.finish()
    }

    fun processTooltipCloseClick() {
        // hideTooltip is replayed after showData, so a re-attached view keeps the tooltip hidden.
        tooltip = null
        viewState.hideTooltip()
    }

    fun logOpen() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "scanner_preview",
            product?.id.toString()
        )
    }
}
