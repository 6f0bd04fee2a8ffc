/*
 * Builds the favourites screen. It loads one Favourite from the repository and turns it into an
 * ordered list of dashboard blocks. It fills the banner blocks later, in the background, and
 * publishes state through LiveData and single-shot events. The UI's click handlers pass block and
 * item positions that index into the cached items list, so those positions are only meaningful
 * against the list last published in favouriteItems. Listeners started in init, like clicks and
 * the later banner loads all change that list in place rather than replacing it, and then ask the
 * view to redraw through updateItemsEvent or updateItemEvent.
 */
package ru.drarerex.favourite.ui.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Favourite
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.favourite.model.FavouriteDashboardItem
import ru.drarerex.favourite.ui.favourite_coupon.FavouriteCouponFragment
import ru.drarerex.favourite.ui.favourite_partner.FavouritePartnerFragment

/**
 * Rx results are awaited, or collected as flows, inside viewModelScope, so every request and
 * listener here is cancelled when the ViewModel is cleared.
 */
class FavouriteViewModel(
    private val favouritesRepository: IFavouritesRepository,
    private val offersRouter: IOffersRouter,
    private val marketRouter: IMarketRouter,
    private val bonusPlusRouter: IBonusPlusRouter,
    private val couponsRepository: ICouponsRepository,
    private val partnersRepository: IPartnersRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    companion object {
        /**
         * Both place names are passed as symName to getBanners; only the subscribe place also
         * triggers an analytics event in processBannerClick.
         */
        private const val BANNER_REPEAT_PLACE = "favorite_banner_after_12_items"
        private const val BANNER_SUBSCRIBE_PLACE = "favorite_banner_subcribe"
    }

    /**
     * Set to LOADING at the start of loadData, NONE when it succeeds, and ERROR through
     * handleException; no other value is posted here.
     */
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState
    /**
     * Only ClientException messages reach this field; any other throwable posts null.
     */
    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> get() = _metadataErrorMessage
    /**
     * Holds the header title and the total favourites count. It stays null until the first
     * successful load, so the copy calls in the like handlers leave it null until then.
     */
    private val _metadata = MutableLiveData<Pair<String, Int>?>()
    val metadata: LiveData<Pair<String, Int>?> get() = _metadata
    private val _favouriteItems = MutableLiveData<List<FavouriteDashboardItem>>()
    val favouriteItems: LiveData<List<FavouriteDashboardItem>>
        get() = _favouriteItems
    /**
     * Fires with no payload after flags or totals change inside the existing blocks; the list
     * reference itself stays the same.
     */
    private val _updateItemsEvent = SingleLiveEvent<Unit>()
    val updateItemsEvent: LiveData<Unit> get() = _updateItemsEvent
    /**
     * Carries the index in items of a banner block whose elements have just been filled.
     */
    private val _updateItemEvent = SingleLiveEvent<Int>()
    val updateItemEvent: LiveData<Int> get() = _updateItemEvent
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction>
        get() = _makeNavigationActionEvent
    /**
     * Cached blocks that every position-based handler reads. loadData replaces the whole list,
     * while the listeners and like handlers only mutate the elements and totals inside it.
     */
    private var items: List<FavouriteDashboardItem> = mutableListOf()

    /**
     * The listeners start before loadData. Until the first load finishes, items is empty, so their
     * emissions change nothing and only fire updateItemsEvent.
     */
    init {
        listenCouponFavorites()
        listenPartnerFavourites()
        loadData()
    }

    /**
     * Shared by loadData and both like handlers, so a failed like request also switches the screen
     * into the ERROR state.
     */
    private fun handleException(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        _metadataErrorMessage.value = message
        _metadataLoadingState.value = LoadingState.ERROR
    }

    /**
     * Each emission is a pair of coupon id and new favourited flag. Any collection error is caught
     * and ends the listening for the rest of this ViewModel's life.
     */
    private fun listenCouponFavorites() {
        viewModelScope.launch {
            try {
                couponsRepository.getFavouritesSubject().asFlow().collect { favouriteCoupons ->
                    val id = favouriteCoupons?.first
                    val favourited = favouriteCoupons?.second

                    // Every coupon with a matching id in every coupons block is updated, so one
                    // emission can change entries in the bought, favourite and subscription blocks
                    // at once.
                    items.filterIsInstance<FavouriteDashboardItem.Coupons>().forEach { couponsBlock ->
                        couponsBlock.items.filter { it.id == id }.forEach {
                            it.favourited = favourited
                        }
                    }
                    _updateItemsEvent.call()
                }
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Each emission is a pair of partner id and new favourited flag. Errors are swallowed and stop
     * the listening, the same as for coupons.
     */
    private fun listenPartnerFavourites() {
        viewModelScope.launch {
            try {
                partnersRepository.favouritesSubject.asFlow().collect { favouritePartner ->
                    val id = favouritePartner?.first
                    val favourited = favouritePartner?.second

                    // Unlike the coupon listener, this updates only the first matching partner in
                    // each block, and a null id matches nothing.
                    items.filterIsInstance<FavouriteDashboardItem.Partners>().forEach { couponsBlock ->
                        couponsBlock.items.find { id != null && it.id == id }?.favourited = favourited
                    }
                    _updateItemsEvent.call()
                }
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * itemPosition is the index of this banner block in items at the time loadData built the list.
     * If the request fails, the failure is ignored and item.items is left as it was.
     */
    private fun loadBanner(item: FavouriteDashboardItem.Banners, itemPosition: Int) {
        viewModelScope.launch {
            try {
                val banners = dashboardRepository.getBanners(item.symName).await()

                // A null element list becomes an empty list, so the block is still redrawn, just
                // with nothing in it.
                item.items = banners.elements ?: emptyList()
                _updateItemEvent.value = itemPosition
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Runs from init, processRefresh and processRetryClick. Each banner request is started before
     * the list is published, and when a result arrives it updates its own block and fires
     * updateItemEvent with that block's index.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                val favourite = favouritesRepository.getFavourites().await()
                items = toItems(favourite)
                items.forEachIndexed { index, item ->
                    if (item is FavouriteDashboardItem.Banners) {
                        loadBanner(item, index)
                    }
                }

                _metadataLoadingState.value = LoadingState.NONE
                // A null title becomes an empty string; the second value is the overall favourites
                // total.
                _metadata.value = "${favourite.title ?: ""}" to favourite.total
                _favouriteItems.value = items
            } catch (throwable: Throwable) {
                handleException(throwable)
            }
        }
    }

    private fun processCouponFavouriteClick(coupon: CouponProduct) {
        // A null flag counts as not favourited, so tapping a coupon whose flag is null sends true.
        val favourited = coupon.favourited != true

        viewModelScope.launch {
            try {
                // This method writes only the block total and the header count; the coupon's own
                // flag changes only through listenCouponFavorites.
                val favouriteSet = couponsRepository.setFavourite(coupon.id, favourited).await()
                // Only the block built with isFavouriteBlock = true, the FAVOURITE block, takes
                // the new favourited-coupons count.
                items.filterIsInstance<FavouriteDashboardItem.Coupons>().find { it.isFavouriteBlock == true }?.total =
                    favouriteSet.favouritedCouponsCount

                _updateItemsEvent.call()
                // Keeps the title and replaces only the count; for example, ("Favourites", 5) with
                // favouritesCount 6 becomes ("Favourites", 6).
                _metadata.value = _metadata.value?.copy(second = favouriteSet.favouritesCount)

            } catch (throwable: Throwable) {
                handleException(throwable)
            }
        }
    }

    private fun processPartnerFavouriteClick(partner: Partner) {
        // A null flag counts as not favourited, as with coupons.
        val favourited = partner.favourited != true

        viewModelScope.launch {
            try {
                val response = partnersRepository.setFavourite(partner.id, favourited).await()
                // toItems creates at most one Partners block, so firstOrNull finds the
                // favourite-partners block if one exists.
                items.filterIsInstance<FavouriteDashboardItem.Partners>().firstOrNull()?.total = response.favouritedPartnersCount

                _updateItemsEvent.call()
                _metadata.value = _metadata.value?.copy(second = response.favouritesCount)

            } catch (throwable: Throwable) {
                handleException(throwable)
            }
        }
    }

    /**
     * Block order is: bought coupons, favourite partners, favourite coupons, headings, subscribe
     * banner, subscription coupons, repeat banner. Sections that are null in the response are
     * skipped, but both banner blocks are always added. For example, when only favouritedCoupons
     * is present, the indices are 0 favourite coupons, 1 subscribe banner and 2 repeat banner.
     */
    private fun toItems(favourite: Favourite): List<FavouriteDashboardItem> {

        return mutableListOf<FavouriteDashboardItem>().apply {
            favourite.boughtCoupons?.let { coupons ->
                add(
                    FavouriteDashboardItem.Coupons(
                        title = coupons.title,
                        total = coupons.total,
                        items = coupons.elements ?: emptyList(),
                        blockType = FavouriteDashboardItem.Coupons.CouponsBlockType.BOUGHT_BEFORE,
                        isFavouriteBlock = false,
                        empty = coupons.empty
                    )
                )
            }

            favourite.favouritedPartners?.let { partners ->
                add(
                    FavouriteDashboardItem.Partners(
                        title = partners.title,
                        total = partners.total,
                        items = partners.elements ?: emptyList(),
                        empty = partners.empty,
                    )
                )
            }

            favourite.favouritedCoupons?.let { favouriteCoupons ->
                add(
                    FavouriteDashboardItem.Coupons(
                        title = favouriteCoupons.title,
                        total = favouriteCoupons.total,
                        items = favouriteCoupons.elements ?: emptyList(),
                        blockType = FavouriteDashboardItem.Coupons.CouponsBlockType.FAVOURITE,
                        isFavouriteBlock = true,
                        empty = favouriteCoupons.empty
                    )
                )
            }

            favourite.couponHeadings?.let { headings ->
                add(
                    FavouriteDashboardItem.CouponsHeading(
                        title = headings.title,
                        items = headings.elements ?: emptyList()
                    )
                )
            }

            // The banner is added with no elements of its own; loadData fills it afterwards
            // through loadBanner.
            add(
                FavouriteDashboardItem.Banners(
                    symName = BANNER_SUBSCRIBE_PLACE,
                    blockRatio = DashboardRatio(363, 112),
                    itemRatio = DashboardRatio(343, 112)
                )
            )

            favourite.subscriptionCoupons?.let { subscriptionCoupons ->
                add(
                    FavouriteDashboardItem.Coupons(
                        title = subscriptionCoupons.title,
                        total = subscriptionCoupons.total,
                        items = subscriptionCoupons.elements ?: emptyList(),
                        blockType = FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION,
                        isFavouriteBlock = false,
                        empty = subscriptionCoupons.empty,
                        link = subscriptionCoupons.more
                    )
                )
            }

            add(
                FavouriteDashboardItem.Banners(
                    symName = BANNER_REPEAT_PLACE,
                    blockRatio = DashboardRatio(363, 106),
                    itemRatio = DashboardRatio(343, 106)
                )
            )
        }
    }

    /**
     * Every handler below looks up positions with getOrNull and a safe cast, so an index that is
     * out of range or points at a block of another type does nothing.
     */
    fun processAdLabelClick(blockPosition: Int, itemPosition: Int) {
        val banners = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Banners
        val banner = banners?.items?.getOrNull(itemPosition)
        val adId = banner?.ordCreative?.id

        if (adId != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenAdvertisingDialog(adId)
        }
    }

    /**
     * The subscribe-banner analytics event is logged before the item lookup, so it fires even when
     * there is no banner at itemPosition or the banner has no link.
     */
    fun processBannerClick(blockPosition: Int, itemPosition: Int) {
        val banners = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Banners
        if (banners?.symName == BANNER_SUBSCRIBE_PLACE)
            analyticsManager.logEvent("click", "banner", "favorite_subscribe_banner", screen = "favorites_section")
        val banner = banners?.items?.getOrNull(itemPosition)
        val link = banner?.link

        if (link != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    /**
     * blockType comes from the caller rather than from the block. FAVOURITE and any other type
     * fall through to the empty else and log nothing.
     */
    fun processCouponClick(
        blockPosition: Int,
        itemPosition: Int,
        blockType: FavouriteDashboardItem.Coupons.CouponsBlockType,
    ) {
        val couponsBlock = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Coupons
        val coupon = couponsBlock?.items?.getOrNull(itemPosition)
        if (coupon != null) {
            when (blockType) {
                FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION ->
                    analyticsManager.logEvent("click", "coupon", "max_benefit_with_subsc", coupon.id.toString(), "favorites_section")

                FavouriteDashboardItem.Coupons.CouponsBlockType.BOUGHT_BEFORE ->
                    analyticsManager.logEvent("click", "coupon", "bought_earlier", coupon.id.toString(), "favorites_section")

                else -> {}
            }
            // Navigation to the coupon card happens for every block type once the coupon is found.
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(coupon.id))
        }
    }

    fun processCouponEmptyButtonClick(blockPosition: Int) {
        val coupons = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Coupons
        val link = coupons?.empty?.button?.link

        if (link != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    fun processCouponHeadingClick(blockPosition: Int, itemPosition: Int) {
        val couponHeading = items.getOrNull(blockPosition) as? FavouriteDashboardItem.CouponsHeading
        val couponHeadingId = couponHeading?.items?.getOrNull(itemPosition)?.id
        if (couponHeadingId != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(bonusPlusRouter.getCouponsHeadingFragment(couponHeadingId))
        }
    }

    fun processCouponLikeClick(blockPosition: Int, itemPosition: Int) {
        val coupons = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Coupons
        val coupon = coupons?.items?.getOrNull(itemPosition)
        if (coupon != null) {
            processCouponFavouriteClick(coupon)
        }
    }

    /**
     * The favourite block always opens the full favourite-coupons screen, whether or not it has a
     * link. Other blocks navigate only when link is non-null, and only SUBSCRIPTION blocks log an
     * arrow click.
     */
    fun processCouponMoreClick(blockPosition: Int, blockType: FavouriteDashboardItem.Coupons.CouponsBlockType) {
        val coupons = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Coupons
        coupons?.let {
            if (it.isFavouriteBlock == true) {
                analyticsManager.logEvent("click", "arrow", "favorite_coupons", screen = "favorites_section")
                _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(FavouriteCouponFragment.newInstance())
            } else {
                // The lambda parameter named itemPosition is the coupons block itself, not an
                // index.
                coupons.let { itemPosition ->
                    itemPosition.link?.let {
                        if (blockType == FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION)
                            analyticsManager.logEvent("click", "arrow", "max_benefit_with_subsc", screen = "favorites_section")
                        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(it)
                    }
                }
            }
        }
    }

    /**
     * Opens the partner card through offersRouter, using the partner id from the cached block.
     */
    fun processPartnerClick(blockPosition: Int, itemPosition: Int) {
        val partners = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Partners
        val partner = partners?.items?.getOrNull(itemPosition)
        if (partner != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partner.id))
        }
    }

    fun processPartnerEmptyButtonClick(blockPosition: Int) {
        val partners = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Partners
        val link = partners?.empty?.button?.link

        if (link != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    /**
     * Does nothing unless both positions resolve to a partner; otherwise the toggle request is
     * sent as in processPartnerFavouriteClick.
     */
    fun processPartnerLikeClick(blockPosition: Int, itemPosition: Int) {
        val partners = items.getOrNull(blockPosition) as? FavouriteDashboardItem.Partners
        val partner = partners?.items?.getOrNull(itemPosition)
        if (partner != null) {
            processPartnerFavouriteClick(partner)
        }
    }

    /**
     * blockPosition is not read; the click always logs and opens the favourite-partners screen.
     */
    fun processPartnerMoreClick(blockPosition: Int) {
        analyticsManager.logEvent("click", "arrow", "favorite_partners", screen = "favorites_section")
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(FavouritePartnerFragment.newInstance())
    }

    /**
     * Rebuilds the list from scratch. items is replaced, banners are requested again, and the
     * loading state returns to LOADING.
     */
    fun processRefresh() {
        loadData()
    }

    /**
     * Follows the same path as refresh, which also clears the ERROR state once the new load
     * succeeds.
     */
    fun processRetryClick() {
        loadData()
    }
}
