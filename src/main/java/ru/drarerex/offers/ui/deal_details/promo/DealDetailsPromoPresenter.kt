/*
 * Drives the promo deal details screen: it shows the deal, a paged list of cashback goods, the
 * partner's nearest trade points, and it turns clicks into navigation and analytics events. The
 * deal must be assigned before the view first attaches. onFirstViewAttach then starts listening
 * for favourite changes, loads the first goods page, and loads trade points. Goods pages are
 * tracked by a cursor and a loading flag. goodsItems is one mutable list that is passed to the
 * view and changed in place, and every click that carries a position indexes into it. Rx
 * subscriptions go into disposables, and the trade-points request runs in a coroutine scope that
 * onDestroy cancels.
 */
package ru.drarerex.offers.ui.deal_details.promo

import android.Manifest
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.DealAboutItem
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsCashbackDealBlockMetadata
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.map.MapFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

class DealDetailsPromoPresenter(
    private val goodsRepository: IGoodsRepository,
    private val partnersRepository: IPartnersRepository,
    private val permissionsManager: IPermissionsManager,
    private val locationManager: ILocationManager,
    private val analyticsManager: IAnalyticsManager,
    private val goodsRouter: IGoodsRouter,
    private val helpRouter: IHelpRouter
) : BaseMvpPresenter<IDealDetailsPromoFragment>() {

    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later launches still run.
     * Dispatchers.Main.immediate lets the coroutine body call viewState directly.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * This is the id of the last product on the newest page. It is null before the first page and
     * after a page with no elements, and a null cursor stops load-more.
     */
    private var goodsLastElementId: Long? = null
    /**
     * This flag blocks overlapping load-more requests. A reload ignores it.
     */
    private var isGoodsLoading = false
    private var goodsMetaData: GoodsCashbackDealBlockMetadata? = null
    /**
     * The view receives this same instance, so positions reported by the view map straight onto
     * it.
     */
    private val goodsItems = mutableListOf<GoodsListProduct>()
    private var microAlert: GoodsFavouriteAlert? = null

    var deal: DealResponse? = null

    /**
     * Either location permission is enough, but location services must also be turned on.
     */
    private val isGeoAvailable: Boolean
        get() = (permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                permissionsManager.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) &&
                locationManager.isLocationEnabled()


    /**
     * Favourite toggles made elsewhere arrive as (product id, favourited) pairs. Errors are
     * dropped, which ends the stream.
     */
    private fun listenFavourites() {
        goodsRepository.getFavouritesSubject()
            .observeOnMainThread()
            .subscribe(
                { it ->
                    onFavouriteChanged(it)
                },
                {}
            ).putIn(disposables)
    }

    /**
     * A reload clears the cursor and later replaces the list. A load-more appends, and is skipped
     * while there is no cursor or a page is still loading.
     */
    private fun loadGoodsProducts(isReload: Boolean = true) {
        val dealId = deal?.id ?: return
        if (!isReload && (goodsLastElementId == null || isGoodsLoading)) return

        if (isReload) {
            goodsLastElementId = null
        }

        isGoodsLoading = true
        goodsRepository
            .getGoodsCashbackByDeal(dealId, lastElementId = goodsLastElementId)
            .doOnSuccess {
                val lastProduct = it.elements?.lastOrNull()
                goodsLastElementId = lastProduct?.id
                goodsMetaData = it.metadata
            }
            .observeOnMainThread()
            .doFinally { isGoodsLoading = false }
            .subscribe(
                {
                    onGoodsLoaded(it, isReload)
                },
                {}
            ).putIn(disposables)
    }

    private fun loadNearestPartners() {
        if (!isGeoAvailable) return
        // Without a trade-points title the block is not shown, so nothing is requested.
        val title = deal?.magnitDealParams?.tradePoints?.title ?: return
        coroutineScope.launch {
            try {
                // A null location is sent on as null coordinates.
                val location = locationManager.currentLocation()
                val response = partnersRepository
                    .getTradePoints(
                        deal?.partner?.id,
                        limit = 4,
                        latitude = location?.latitude,
                        longitude = location?.longitude
                    )
                    .await()

                viewState.showTradePoints(
                    true,
                    response.elements ?: emptyList(),
                    deal?.partner,
                    deal?.magnitDealParams?.tradePoints?.title
                )
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * An out-of-range position skips the model update, but the view is still told to refresh that
     * position and show the alert.
     */
    private fun onFavouriteChange(data: GoodsFavorite?, position: Int) {
        microAlert = data?.microalert
        goodsItems.getOrNull(position)?.favourited = data?.favourited
        viewState?.updateFavouriteItem(position)
        viewState?.showMicroAlert(data?.microalert)
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        // A product that is not in the loaded list gives -1, and the change is ignored.
        val index = goodsItems.indexOfFirst { it.id == result.first }
        if (index != -1) {
            goodsItems[index].favourited = result.second
            viewState.showFavouriteChanged(index)
        }
    }

    private fun onGoodsLoaded(response: GoodsCashbackDealBlock, isReload: Boolean) {
        val elementsForView = response.elements ?: emptyList()
        if (isReload) {
            goodsItems.replaceWith(elementsForView)
        } else {
            goodsItems.addAll(elementsForView)
        }

        // When the response has no hasMore value, it is treated as true.
        viewState?.showGoodsProducts(
            response.title,
            goodsItems,
            goodsMetaData?.catalogBtnLabel,
            goodsMetaData?.loadMoreBtnLabel,
            response.hasMore ?: true,
            goodsMetaData?.limitForDisplay
        )
    }

    private fun processFavouriteClick(partner: Partner) {
        // Toggles the flag: null or false becomes true, and true becomes false.
        val favourite = partner.favourited != true
        partnersRepository
            .setFavourite(partner.id, favourite)
            .observeOnMainThread()
            .subscribe(
                { partner.favourited = favourite },
                {}
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        // The subscription starts before loading, so changes made while a page is loading are
        // still applied.
        listenFavourites()
        deal?.let { viewState.bindView(it) }
        loadGoodsProducts()
        // An empty placeholder is shown at once, and loadNearestPartners fills it in later if geo
        // is available.
        viewState.showTradePoints(
            isGeoAvailable = isGeoAvailable,
            tradePoints = emptyList(),
            deal?.partner,
            deal?.magnitDealParams?.tradePoints?.title
        )
        loadNearestPartners()
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    fun onMicroAlertClick() {
        microAlert?.button?.linkType?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(it, null, null, null))
        }
    }

    fun processActionClick() {
        deal?.magnitDealParams?.button?.link?.let {
            if (it.type == LinkType.SCANNER) {
                analyticsManager.logEvent("click", "button", "scan", screen = "deal_promo")
            }
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processDealAboutClick(item: DealAboutItem) {
        item.link?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processGeoClick() {
        analyticsManager.logEvent("click", "button", "geo_on", screen = "deal_promo")
        viewState.requestLocationPermission()
    }

    fun processGoodsActionClick() {
        // If the loaded count has reached the display limit, the catalog opens. A missing limit
        // counts as 0, so that case always opens the catalog. Example: limit 6 with 4 items loaded
        // fetches another page instead.
        if (goodsItems.size >= (goodsMetaData?.limitForDisplay ?: 0)) {
            analyticsManager.logEvent("click", "button", "goods", screen = "deal_promo")
            viewState?.makeNavigationAction(MainNavigationAction.OpenGoods)

        } else {
            analyticsManager.logEvent("click", "button", "another_good", screen = "deal_promo")
            loadGoodsProducts(false)
        }
    }

    fun processGoodsProductClick(position: Int) {
        val product = goodsItems.getOrNull(position) ?: return
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(goodsRouter.getGoodsCardFragment(product.id))
        )
    }

    fun processLikeClick(position: Int) {
        val product = goodsItems.getOrNull(position) ?: return

        goodsRepository.setFavourited(product.id, !(product.favourited ?: false))
            .observeOnMainThread()
            .subscribe(
                {
                    onFavouriteChange(it, position)
                },
                {}
            ).putIn(disposables)
    }

    // Deal and partner links open inside the app, anything else opens as a plain link
    fun processLinkClick(url: String) {
        val dealPattern = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)"
        val dealRegex = dealPattern.toRegex()
        val dealId = dealRegex.find(url)
            ?.takeIf { it.groupValues.size > 3 }
            ?.let {
                // toLongOrNull gives null for digit runs longer than a Long can hold, so the URL
                // then falls through to the partner check or opens as a link.
                it.groupValues[3].toLongOrNull()
            }

        val partnerPattern = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)"
        val partnerRegex = partnerPattern.toRegex()
        val partnerId = partnerRegex.find(url)
            ?.takeIf { it.groupValues.size > 3 }
            ?.let {
                it.groupValues[3].toLongOrNull()
            }

        // A deal match takes priority when the URL also matches the partner pattern.
        if (dealId != null) {
            viewState?.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    DealDetailsFragment.newInstance(dealId)
                )
            )
        } else if (partnerId != null) {
            analyticsManager.logEvent("click", "button", "partner", partnerId.toString(), "deal_promo")
            viewState?.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    PartnerCardFragment.newInstance(partnerId)
                )
            )
        } else {
            analyticsManager.logEvent("click", "button", "body", screen = "deal_promo")
            viewState?.openLink(url)
        }

    }

    fun processLocationPermissionResult(isGranted: Boolean) {
        analyticsManager.logLocationStateEvent()
        // A denial ends here, and only the location-state event is logged.
        if (isGranted.not()) return

        // Permission alone is not enough, because isGeoAvailable also needs location services on.
        if (locationManager.isLocationEnabled()) {
            loadNearestPartners()
        } else {
            viewState.showLocationDisabled()
        }
    }

    fun processLocationSettingsClick() {
        viewState.openLocationSettings()
    }

    fun processLocationSettingsResult(result: ActivityResult) {
        // The activity result is not read. loadNearestPartners checks isGeoAvailable again itself.
        loadNearestPartners()
    }

    fun processMapClick() {
        // If there is no partner, the logged id is the string "null".
        analyticsManager.logEvent("click", "button", "search_point", deal?.partner?.id.toString(), "deal_promo")
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                MapFragment.newInstance(deal?.partner)
            )
        )
    }

    fun processPartnerClick(position: Int? = null) {
        deal?.partner?.let {
            analyticsManager.logEvent("click", "button", "partner", it.id.toString(), "deal_promo")
            viewState?.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    PartnerCardFragment.newInstance(it.id)
                )
            )
        }
    }

    fun processPartnerLikeClick(position: Int? = null) {
        deal?.partner?.let {
            processFavouriteClick(it)
        }
    }

    fun processRulesClick(title: String) {
        // The click is logged even when the deal has no rules file and nothing opens.
        analyticsManager.logEvent("click", "button", "rules", deal?.id.toString(), "deal_promo")
        deal?.files?.rules?.let {
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    helpRouter.getPdfFragment(it, title)
                )
            )
        }
    }

    fun processVideoClick() {
        // Nothing happens when the deal has no video.
        deal?.magnitDealParams?.video?.let {
            analyticsManager.logEvent("click", "button", "video", it.id.toString(), "deal_promo")
            val videoId = it.id
            viewState.makeNavigationAction(
                MainNavigationAction.OpenVideo(videoId)
            )
        }
    }

}
