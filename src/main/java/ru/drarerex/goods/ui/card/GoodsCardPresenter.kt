/*
 * Drives a product card screen. On first attach it logs an open event, starts the rating stream,
 * then loads the product details and shows them. The loaded product is cached and updated in place
 * by rating, favourite and feedback results, so later clicks read its current state. User ratings
 * pass through a subject into one request per value, and failures arrive as Response.Error instead
 * of ending the stream. Cashback and micro alert clicks turn the cached link or the last alert
 * into navigation actions, and every subscription is kept in disposables.
 */
package ru.drarerex.goods.ui.card

import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.roundToInt
import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsScannerLinkType
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.similar_products.GoodsSimilarProductsFragment

@InjectViewState
class GoodsCardPresenter(
    private val goodsRepository: IGoodsRepository,
    private var analyticsManager: IAnalyticsManager,
    private val offersRouter: IOffersRouter,
) : BaseMvpPresenter<IGoodsCardFragment>() {

    /**
     * Set from outside before the first attach, since loadProduct reads these three. Like clicks
     * and rating sends use productId with !!, so it must be non-null by then.
     */
    var productId: Long? = null

    var token: String? = null

    var elementId: Long? = null

    private var product: GoodsProduct? = null

    private var microAlert: GoodsFavouriteAlert? = null

    private val ratingSubject = PublishSubject.create<Int>()

    private fun loadProduct() {
        goodsRepository
            .getProductDetails(id = productId, token = token, elementId = elementId)
            .doOnSuccess {
                product = it
            }
            .observeOnMainThread()
            .subscribe({
                viewState.showProduct(product)
            }, ::handleError)
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException gives its message. Any other error shows with a null message.
        viewState.showError((throwable as? ClientException)?.message)
    }

    private fun listenRatingChanges() {
        // Request errors are wrapped into Response so the rating stream keeps running
        val disposable = ratingSubject.hide()
            .flatMapSingle {
                goodsRepository.sendProductRating(productId!!, it)
                    .map { content -> Response.Success(content) as Response<GoodsProductRatingResult> }
                    .onErrorReturn { throwable ->
                        Response.Error(throwable)
                    }
            }
            .observeOnMainThread()
            .subscribe(
                ::onProductRatingSended
            ) {}

        disposable.putIn(disposables)
    }

    private fun onProductRatingSended(response: Response<GoodsProductRatingResult>) {
        when (response) {
            is Response.Success -> {
                // Keeping the cached rating current lets processRatingChange restore the latest
                // user value after an input that is too low.
                product?.rating = response.body.rating
                viewState.showRatingChanged(response.body)
            }
            is Response.Error -> {
                handleError(response.throwable)
            }
        }
    }

    fun processLikeClick() {
        analyticsManager.logEvent(
            "click",
            "like",
            label = productId.toString(),
            screen = "cashback_good"
        )
        goodsRepository
            .setFavourited(productId!!, product?.favourited != true)
            .observeOnMainThread()
            .subscribe({
                favorite -> onFavouriteChange(favorite)
            }, ::handleError)
            .putIn(disposables)
    }

    private fun onFavouriteChange(data: GoodsFavorite?) {
        // Kept so that onMicroAlertClick can later open this alert's button link.
        microAlert = data?.microalert
        product?.favourited = data?.favourited

        viewState.updateFavouriteItem(data?.favourited)
        viewState.showMicroAlert(data?.microalert)
    }

    fun processRatingChange(rating: Float) {
        // The rating is rounded half up. For example, 0.4 becomes 0, which is rejected, and 0.5
        // becomes 1, which is sent.
        val value = rating.roundToInt()

        if (value < 1) {
            // A value below 1 is not sent. Instead the view is reset to the user's previously
            // stored value.
            viewState.showRatingUserValue(product?.rating?.userValue)
            return
        }

        ratingSubject.onNext(value)
    }

    fun processFeedbackResult(rating: GoodsProductRating?, feedbackMicroNotification: MicroNotification?) {
        // Replaces the cached rating even when the new rating is null.
        product?.rating = rating
        viewState.showRating(product?.rating)

        feedbackMicroNotification?.let {
            viewState.showReviewChanged(it)
        }
    }

    fun processCashBackClick() {
        // With no product, no card or no link, this falls through to the empty else, and no
        // navigation happens.
        when (product?.card?.link?.type) {
            GoodsScannerLinkType.DEAL -> {
                product?.card?.link?.objectId?.toLong()?.let { dealId ->
                    viewState.makeNavigationAction(
                        MainNavigationAction.PushFragment(offersRouter.getDealDetailsFragment(dealId))
                    )
                }
            }
            GoodsScannerLinkType.GOODS_RELATED -> {
                product?.card?.link?.objectId?.toLong()?.let { productId ->

                    analyticsManager.logEvent(
                        "click",
                        "button",
                        "similar_goods",
                        productId.toString(),
                        "scanner_card"
                    )

                    viewState.makeNavigationAction(
                        MainNavigationAction.PushFragment(GoodsSimilarProductsFragment.newInstance(productId))
                    )
                }
            }
            GoodsScannerLinkType.SCANNER -> {
                viewState.makeNavigationAction(MainNavigationAction.OpenScanner)
            }
            else -> {
            }
        }
    }

    fun onMicroAlertClick() {
        // Does nothing if no favourite change has stored an alert yet.
        microAlert?.button?.linkType?.let {
            viewState.makeNavigationAction(
                MainNavigationAction.OpenBy(it, null, null, null)
            )
        }
    }

    fun logPageSelected(position: Int) {
        // Page 0 counts as the info tab, and any other position is logged as the review tab.
        if (position == 0) {
            analyticsManager.logEvent(
                "click",
                "button",
                "good_info",
                productId.toString(),
                "cashback_good"
            )
        } else {
            analyticsManager.logEvent(
                "click",
                "button",
                "good_review",
                productId.toString(),
                "cashback_good"
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticsManager.logEvent(
            "open",
            "screen",
            "cashback_good",
            productId.toString()
        )
        // The rating stream is subscribed first because a PublishSubject does not replay, so any
        // rating emitted before subscription would be lost.
        listenRatingChanges()
        loadProduct()
    }
}
