/*
 * Loads favourite coupons page by page, turns each page into list items (an optional horizontal
 * row of bought coupons, coupons grouped two per row, and banner blocks between them) and
 * publishes them through LiveData. On creation it first subscribes to the coupon favourites
 * subject, then starts the first load. Banner blocks are filled later by separate requests that
 * replace the block's items in place and fire updateItemsEvent, as the favourites listener also
 * does. Click handlers find an item by its position in the shared items list and emit navigation
 * actions or toggle a coupon's favourite state.
 */
package ru.drarerex.favourite.ui.favourite_coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.FavouriteCoupons
import ru.drarerex.core.model.network.FavouriteEmpty
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.favourite.model.FavouriteCouponsItem

 internal class FavouriteCouponViewModel(
    private val favouritesRepository: IFavouritesRepository,
    private val marketRouter: IMarketRouter,
    private val couponsRepository: ICouponsRepository,
    private val dashboardRepository: IDashboardRepository
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String>()
    /**
     * Title, with an empty string when the response has none, and a count: first the page total,
     * later the favourited count after a toggle.
     */
    private val _metadata = MutableLiveData<Pair<String, Int?>?>()
    /**
     * Holds a reference to the same items list, so later in-place changes reach observers through
     * updateItemsEvent rather than a new value.
     */
    private val _favouriteItems = MutableLiveData<Pair<List<FavouriteCouponsItem>, FavouriteEmpty?>>()
    private val _updateItemsEvent = SingleLiveEvent<Unit>()
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction?>()

    /**
     * Flat list whose indexes are the positions the click handlers receive. Pages are appended and
     * a reload clears it.
     */
    private val items = mutableListOf<FavouriteCouponsItem>()
    /**
     * Starting items of every Banners block. The class never adds to it, so new blocks start empty
     * and loadData requests their banners.
     */
    private val banners = mutableListOf<BannerResponse>()
    /**
     * Null until a page loads. processLoadMore only continues when it is true.
     */
    private var hasMore: Boolean? = null
    private var isLoading: Boolean = false
    /**
     * Id of the last coupon placed into a pair, sent as the paging cursor. Null requests the first
     * page.
     */
    private var lastElementId: Long? = null
    /**
     * Counts coupons since the last banner block. It is kept across pages, so banner spacing runs
     * over page boundaries.
     */
    private var loadedCouponsCounter = 0

    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState

    val metadata: LiveData<Pair<String, Int?>?> get() = _metadata

    val metadataErrorMessage: LiveData<String> get() = _metadataErrorMessage

    val updateItemsEvent: LiveData<Unit> get() = _updateItemsEvent

    val favouriteItems: LiveData<Pair<List<FavouriteCouponsItem>, FavouriteEmpty?>> get() = _favouriteItems

    val makeNavigationAction: LiveData<MainNavigationAction?> get() = _makeNavigationActionEvent

    init {
        listenCouponFavorites()
        loadData(isReload = true)
    }

    private fun listenCouponFavorites() {
        viewModelScope.launch {
            // Any error from the subject ends collection silently, and later favourite changes are
            // then no longer applied.
            runCatching {
                couponsRepository.getFavouritesSubject().asFlow().collect {
                    val id = it?.first
                    val isFavourite = it?.second
                    // Only coupon-holding items are patched and banner blocks are skipped. The
                    // update event fires even when no coupon matched the id.
                    items.forEach { item ->
                        when (item) {
                            is FavouriteCouponsItem.HorizontalCoupons -> {
                                item.items.forEach { coupon ->
                                    if (coupon.id == id) coupon.favourited = isFavourite
                                }
                            }
                            is FavouriteCouponsItem.CouponsPair -> {
                                if (item.first?.id == id) item.first?.favourited = isFavourite
                                if (item.second?.id == id) item.second?.favourited = isFavourite
                            }
                            else -> {
                            }
                        }
                    }
                    _updateItemsEvent.call()
                }
            }
        }
    }

    private fun loadBanner(favouriteBannersItem: FavouriteCouponsItem.Banners) {
        viewModelScope.launch {
            runCatching {
                val response = dashboardRepository.getBanners(favouriteBannersItem.symName).await()
                // A null elements field leaves the block with an empty list. A failed request
                // leaves it unchanged.
                favouriteBannersItem.items = response.elements ?: emptyList()
                _updateItemsEvent.call()
            }
        }
    }

    private fun loadData(isReload: Boolean = false) {
        // Stops overlapping requests. Each path of the coroutine resets the flag.
        if (isLoading) return
        isLoading = true

        // A reload resets the cursor and the banner spacing so that paging starts over.
        if (isReload) {
            _metadataLoadingState.value = LoadingState.LOADING
            items.clear()
            lastElementId = null
            loadedCouponsCounter = 0
            banners.clear()
        }

        viewModelScope.launch {
            runCatching {
                val coupons = favouritesRepository.getFavouriteCoupons(lastElementId).await()
                items.addAll(coupons.toItems())
                // Scans every item, earlier pages included, so a block that is still empty (for
                // example after a failed banner request) is requested again with each new page.
                items.forEach { item ->
                    if (item is FavouriteCouponsItem.Banners && item.items.isEmpty()) {
                        loadBanner(item)
                    }
                }
                _metadata.value = Pair(coupons.title ?: "", coupons.total)
                _favouriteItems.value = Pair(items, coupons.empty)
                hasMore = coupons.hasMore
                isLoading = false
                _metadataLoadingState.value = LoadingState.NONE
            }.onFailure {
                // After a failed reload the items stay cleared and favouriteItems is not
                // republished.
                isLoading = false
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun processCouponFavouriteClick(couponProduct: CouponProduct) {
        // Null or false becomes true, and true becomes false.
        val isFavourited = couponProduct.favourited != true
        viewModelScope.launch {
            runCatching {
                val favouriting = couponsRepository.setFavourite(couponProduct.id, isFavourited).await()
                // Keeps the title and replaces only the count. If metadata is still null, it stays
                // null.
                _metadata.value = metadata.value?.copy(
                    second = favouriting.favouritedCouponsCount
                )
            }.onFailure {
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Builds the items for one page and moves lastElementId and loadedCouponsCounter forward as a
     * side effect.
     */
    private fun FavouriteCoupons.toItems(): List<FavouriteCouponsItem> {
        val items = mutableListOf<FavouriteCouponsItem>()
        boughtCoupons?.also {
            items.add(
                FavouriteCouponsItem.HorizontalCoupons(
                    title = it.title,
                    items = it.elements ?: emptyList()
                )
            )
        }

        val couponList = elements ?: emptyList()
        // Only even indexes start a pair. For example, 5 coupons give pairs (0,1), (2,3) and
        // (4,null).
        couponList.forEachIndexed { index, _ ->
            if (index % 2 == 0) {
                items.add(
                    FavouriteCouponsItem.CouponsPair(
                        first = couponList[index],
                        second = couponList.getOrNull(index + 1)
                    )
                )

                val coupon = items.last() as? FavouriteCouponsItem.CouponsPair
                // Takes the pair's last present coupon, so after the pair (4,null) the cursor is
                // the id of coupon 4.
                lastElementId = coupon?.second?.id ?: coupon?.first?.id

                val hasSecond = couponList.getOrNull(index + 1) != null

                // Adds 2 even when the pair holds only one coupon.
                loadedCouponsCounter += 2

                // A banner block follows every 12 coupons
                if (loadedCouponsCounter >= 12 && hasSecond) {
                    // Starting from 0, the sixth full pair brings the counter to 12 and adds a
                    // block. If the twelfth coupon ends a page alone, the counter stays at 12 or
                    // more and the next full pair adds the block.
                    items.add(
                        FavouriteCouponsItem.Banners(
                            symName = "favorite_banner_after_12_items",
                            blockRatio = DashboardRatio(width = 363, height = 106),
                            itemRatio = DashboardRatio(width = 343, height = 106),
                            items = banners
                        )
                    )
                    loadedCouponsCounter = 0
                }
            }
        }
        return items
    }

    /**
     * Positions index the flat items list. The call does nothing when that entry is not a Banners
     * block or has no creative id.
     */
    fun processBannerAdClick(blockPosition: Int, itemPosition: Int) {
        (items.getOrNull(blockPosition) as? FavouriteCouponsItem.Banners)?.items?.getOrNull(itemPosition)?.ordCreative?.id?.also {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenAdvertisingDialog(it)
        }
    }

    fun processBannerClick(blockPosition: Int, itemPosition: Int) {
        (items.getOrNull(blockPosition) as? FavouriteCouponsItem.Banners)?.items?.getOrNull(itemPosition)?.link?.also {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(it)
        }
    }

    /**
     * Matches only the horizontal bought-coupons row. Coupons in pairs go through
     * processCouponPairClick.
     */
    fun processCouponClick(blockPosition: Int, itemPosition: Int) {
        (items.getOrNull(blockPosition) as? FavouriteCouponsItem.HorizontalCoupons)?.items?.getOrNull(itemPosition)?.also {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                marketRouter.getCouponCardFragment(it.id)
            )
        }
    }

    fun processCouponLikeClick(blockPosition: Int, itemPosition: Int) {
        (items.getOrNull(blockPosition) as? FavouriteCouponsItem.HorizontalCoupons)?.items?.getOrNull(itemPosition)?.also {
            processCouponFavouriteClick(it)
        }
    }

    fun processCouponPairClick(blockPosition: Int, isFirst: Boolean) {
        (items.getOrNull(blockPosition) as? FavouriteCouponsItem.CouponsPair)?.let { pair ->
            if (isFirst) {
                pair.first
            } else {
                pair.second
            }?.also {
                _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                    marketRouter.getCouponCardFragment(it.id)
                )
            }
        }
    }

    fun processCouponPairLikeClick(position: Int, isFirst: Boolean) {
        (items.getOrNull(position) as? FavouriteCouponsItem.CouponsPair)?.let { pair ->
            if (isFirst) {
                pair.first
            } else {
                pair.second
            }?.also {
                processCouponFavouriteClick(it)
            }
        }
    }

    fun processEmptyButtonClick() {
        // Reads the empty-state data from the last published page.
        favouriteItems.value?.second?.button?.link?.also {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(it)
        }
    }

    fun processLoadMore(isInitial: Boolean) {
        // Skips the initial call, an empty list (no cursor yet) and the case where the server has
        // not reported more pages.
        if (isInitial || lastElementId == null || hasMore != true) return
        loadData()
    }

    fun processRefresh() {
        // A full reload, with the same effect as processRetryClick.
        loadData(isReload = true)
    }

    fun processRetryClick() {
        loadData(isReload = true)
    }
}
