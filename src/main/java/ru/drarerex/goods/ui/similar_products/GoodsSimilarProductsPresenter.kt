/*
 * Runs the screen that lists products similar to one product. On first attach it fetches the
 * similar list, stores it, and subscribes to favourite changes. When the list arrives it is shown,
 * and for each banner place the response names, one banner is fetched and stored. Click handlers
 * build navigation actions from the stored list, banners and micro alert, so they do nothing until
 * those loads succeed. Results reach the view on the main thread, and every subscription is added
 * to disposables.
 */
package ru.drarerex.goods.ui.similar_products

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.card.GoodsCardFragment

class GoodsSimilarProductsPresenter(
    private val goodsRepository: IGoodsRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IGoodsSimilarProductsFragment>() {

    /**
     * Holds the micro alert from the latest like response, read later by processMicroAlertClick.
     */
    private var microAlert: GoodsFavouriteAlert? = null
    private var similarProducts: GoodsSimilarProducts? = null

    private var topBanner: BannerResponse? = null
    private var bottomBanner: BannerResponse? = null

    /**
     * Must be set before the view first attaches, because loadSimilarProducts reads it then. It
     * stays -1 if never set.
     */
    var productId: Long = -1

    override fun onFirstViewAttach() {
        loadSimilarProducts()
        listenFavourites()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "similar_good", productId.toString())
    }

    private fun loadSimilarProducts() {
        // doOnSuccess stores the list before the main-thread hop, so click handlers can already
        // see it when the view is updated.
        goodsRepository
            .getSimilarProducts(productId, true)
            .doOnSuccess { similarProducts = it }
            .observeOnMainThread()
            .subscribe(
                { onSimilarProductsLoaded(it) },
                { handleError(it) }
            ).putIn(disposables)
    }

    private fun loadTopBanner(place: String) {
        dashboardRepository
            .getBanners(place)
            .map { it.elements?.firstOrNull()!! }
            .doOnSuccess { topBanner = it }
            .observeOnMainThread()
            .subscribe(
                { viewState.showTopBanner(it) },
                { }
            ).putIn(disposables)
    }

    /**
     * Works like loadTopBanner but fills the bottom slot and bottomBanner.
     */
    private fun loadBottomBanner(place: String) {
        dashboardRepository
            .getBanners(place)
            .map { it.elements?.firstOrNull()!! }
            .doOnSuccess { bottomBanner = it }
            .observeOnMainThread()
            .subscribe(
                { viewState.showBottomBanner(it) },
                { }
            ).putIn(disposables)
    }

    /**
     * A null favourited counts as false, so the request sets it to true. A missing list or an
     * out-of-range position sends nothing. The local flag is not changed here; onFavouriteChanged
     * updates it from the favourites stream.
     */
    fun processLikeClick(position: Int) {
        similarProducts?.elements?.getOrNull(position)?.let { product ->
            goodsRepository
                .setFavourited(product.id, !(product.favourited == true))
                .doOnSuccess { microAlert = it.microalert }
                .observeOnMainThread()
                .subscribe(
                    { viewState.showMicroAlert(microAlert) },
                    ::handleError
                ).putIn(disposables)
        }
    }

    fun processProductClick(position: Int) {
        similarProducts?.elements?.getOrNull(position)?.let { product ->
            val productId = product.id
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(productId)))
        }
    }

    fun processTopBannerClick() {
        topBanner?.link?.let { link ->
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
        }
    }

    fun processTopBannerAdLabelClick() {
        topBanner?.ordCreative?.id?.let { ordId ->
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(ordId))
        }
    }

    fun processBottomBannerClick() {
        bottomBanner?.link?.let { link ->
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
        }
    }

    fun processBottomBannerAdLabelClick() {
        bottomBanner?.ordCreative?.id?.let { ordId ->
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(ordId))
        }
    }

    fun processMicroAlertClick() {
        // The three trailing nulls pass no extra arguments to OpenBy. Only the button's linkType
        // is used.
        microAlert?.button?.linkType?.let { navigationTo ->
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(navigationTo, null, null, null))
        }
    }

    private fun listenFavourites() {
        goodsRepository
            .getFavouritesSubject()
            .observeOnMainThread()
            .subscribe(
                { onFavouriteChanged(it) },
                { }
            ).putIn(disposables)
    }

    /**
     * The pair holds a product id and its new favourited state. Only the first element with that
     * id is updated. For example, id 42 at index 3 sets that element's flag and redraws row 3. Ids
     * not in the list give -1 and are skipped.
     */
    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        similarProducts?.elements?.indexOfFirst { it.id == result.first }
            ?.takeIf { it != -1 }
            ?.also { index ->
                similarProducts?.elements?.getOrNull(index)?.favourited = result.second
                viewState.showFavouriteChanged(index)
            }
    }

    /**
     * Banners load only after the list because their places come from this response. A null place
     * skips that banner.
     */
    private fun onSimilarProductsLoaded(result: GoodsSimilarProducts) {
        result.topBannerPlace?.also { loadTopBanner(it) }
        result.bottomBannerPlace?.also { loadBottomBanner(it) }

        viewState.showSimilarProducts(result)
    }

    /**
     * Only a ClientException's message reaches the view. Any other error, or a ClientException
     * with a null message, calls showError with null.
     */
    private fun handleError(throwable: Throwable) {
        (throwable as? ClientException)?.message?.also { message ->
            viewState.showError(message)
        } ?: viewState.showError(null)
    }
}
