/*
 * Drives the info tab of a goods card. It shows the product set on it, loads similar products,
 * then loads up to two banners whose placements come from that response. Loaded data is kept in
 * fields so that later clicks on banners, list items, likes and the micro alert become navigation
 * actions or favourite requests. Every subscription goes into disposables, and every error
 * callback is empty, so a failed request shows nothing.
 */
package ru.drarerex.goods.ui.card.info

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core.model.GoodsScanHistoryBanners
import ru.drarerex.goods.ui.card.GoodsCardFragment

class GoodsCardInfoPresenter(
    private val goodsRepository: IGoodsRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IGoodsCardInfoFragment>() {

    private var similarProducts: GoodsSimilarProducts? = null

    private var topBanner: BannerResponse? = null
    private var microAlert: GoodsFavouriteAlert? = null

    /**
     * Must be set before the first view attaches. onFirstViewAttach reads it once, and a null
     * product means no product is shown and similar products are requested with a null id.
     */
    var product: GoodsProduct? = null
    private var bottomBanner: BannerResponse? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        product?.let { viewState.showProduct(it) }
        loadSimilarProducts()
    }

    private fun loadSimilarProducts() {
        // The response is stored before the switch to the main thread, so the click handlers work
        // on the same object the view is given.
        var disposable = goodsRepository
            .getSimilarProducts(product?.id, false)
            .doOnSuccess { similarProducts = it }
            .observeOnMainThread()
            .subscribe(
                ::onSimilarProductsLoaded,
                {},
            )
        disposable.putIn(disposables)
    }

    private fun onSimilarProductsLoaded(response: GoodsSimilarProducts) {
        // Banner requests start before the list is shown and complete independently. A missing
        // placement means that banner is never requested and its field stays null.
        response.topBannerPlace?.let { loadBanner(it, GoodsScanHistoryBanners.TOP) }
        response.bottomBannerPlace?.let { loadBanner(it, GoodsScanHistoryBanners.BOTTOM) }
        viewState.showSimilarProducts(similarProducts)
    }

    private fun loadBanner(place: String, type: GoodsScanHistoryBanners) {
        // Only the first element is used. A null or empty element list fails in the map and
        // reaches the empty error callback, so that banner is neither stored nor shown.
        var disposable = dashboardRepository
            .getBanners(place)
            .map { it.elements?.firstOrNull()!! }
            .doOnSuccess { banner ->
                when (type) {
                    GoodsScanHistoryBanners.TOP -> topBanner = banner
                    GoodsScanHistoryBanners.BOTTOM -> bottomBanner = banner
                }
            }
            .observeOnMainThread()
            .subscribe(
                { banner ->
                    viewState.showBanner(banner, type)
                },
                {},
            )
        disposable.putIn(disposables)
    }

    fun processTopBannerClick() {
        // A banner with no link, or one not loaded yet, ignores the click.
        if (topBanner?.link != null) {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(topBanner?.link!!))
        }
    }

    fun processBottomBannerClick() {
        if (bottomBanner?.link != null) {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(bottomBanner?.link!!))
        }
    }

    fun processTopBannerAdLabelClick() {
        topBanner?.ordCreative?.id?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))
        }
    }

    fun processBottomBannerAdLabelClick() {
        bottomBanner?.ordCreative?.id?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))
        }
    }

    /**
     * Position indexes the stored list. An index outside it, or an element without an id, does
     * nothing.
     */
    fun processProductClick(position: Int) {
        similarProducts
            ?.elements
            ?.getOrNull(position)
            ?.id?.let { id ->
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(id)))
            }
    }

    /**
     * Sends the opposite of the cached flag: true asks to unfavourite, while false or null asks to
     * favourite. onFavouriteChange writes the result back, so a second tap toggles again.
     */
    fun processLikeClick(position: Int) {
        similarProducts
            ?.elements
            ?.getOrNull(position)
            ?.let { product ->
                goodsRepository
                    .setFavourited(product.id, product.favourited != true)
                    .observeOnMainThread()
                    .subscribe(
                        { favourite -> onFavouriteChange(favourite, position) },
                        {}
                    )
                    .putIn(disposables)
            }
    }

    private fun onFavouriteChange(data: GoodsFavorite?, position: Int) {
        // Stored even when null, which clears an earlier alert for onMicroAlertClick.
        microAlert = data?.microalert
        similarProducts?.elements?.getOrNull(position)?.apply {
            this.favourited = data?.favourited
        }
        viewState.updateFavouriteItem(position, data?.favourited)
        viewState.showMicroAlert(data?.microalert)
    }

    fun onMicroAlertClick() {
        microAlert?.button?.linkType?.let { linkType ->
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(linkType, null, null, null))
        }
    }

    /**
     * Logs the tap with the product id as text, which becomes "null" when no product is set, then
     * opens the web chat for that id.
     */
    fun chatDiscuss() {
        analyticsManager.logEvent(
            "click", "button", "discuss_good",
            product?.id.toString(), "scanner_card_info",
        )
        viewState.makeNavigationAction(MainNavigationAction.OpenWebChat(productId = product?.id))
    }
}
