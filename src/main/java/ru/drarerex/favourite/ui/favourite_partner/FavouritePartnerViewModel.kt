/*
 * Shows a paged list of the user's favourite partners and handles taps on it. Each page comes from
 * favouritesRepository, keyed by the id of the last partner already loaded. toItems turns the page
 * into list items: an optional horizontal block of bought partners, rows of two partners, and a
 * banner block after every twelve partners. New items are appended to the shared items list and
 * published through LiveData with the title and total. A collector started in init updates
 * favourite flags in place, and isLoading stops a second load from starting while one is running.
 */
package ru.drarerex.favourite.ui.favourite_partner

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
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.FavouriteEmpty
import ru.drarerex.core.model.network.FavouritePartners
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.favourite.model.FavouritePartnersItem

class FavouritePartnerViewModel(
    private val favouritesRepository: IFavouritesRepository,
    private val offerRouter: IOffersRouter,
    private val partnersRepository: IPartnersRepository,
    private val dashboardRepository: IDashboardRepository
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String>()
    /**
     * Holds the page title and the partner total. The title becomes an empty string when the
     * response has none, and a favourite toggle replaces only the total.
     */
    private val _metadata = MutableLiveData<Pair<String, Int?>?>()
    /**
     * The empty-state description is the second value; processEmptyButtonClick reads its button
     * link from here.
     */
    private val _favouriteItems = MutableLiveData<Pair<List<FavouritePartnersItem>, FavouriteEmpty?>>()
    private val _updateItemsEvent = SingleLiveEvent<Unit>()
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()

    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState

    val metadataErrorMessage: LiveData<String>
        get() = _metadataErrorMessage

    val metadata: LiveData<Pair<String, Int?>?>
        get() = _metadata

    val favouriteItems: LiveData<Pair<List<FavouritePartnersItem>, FavouriteEmpty?>>
        get() = _favouriteItems

    val updateItemsEvent: LiveData<Unit>
        get() = _updateItemsEvent

    val makeNavigationAction: LiveData<MainNavigationAction>
        get() = _makeNavigationActionEvent

    /**
     * Every page's items are appended here, and a reload clears it. Each blockPosition passed to
     * the click handlers is an index into this list.
     */
    private val items = mutableListOf<FavouritePartnersItem>()
    private var isLoading = false
    /**
     * Paging cursor: the id of the last partner in the latest page that had partners, or null
     * before the first page and after a reload.
     */
    private var lastElementId: Long? = null
    /**
     * Stays null until the first response arrives, so processLoadMore cannot load further pages
     * before that.
     */
    private var hasMore: Boolean? = null
    /**
     * Counts partner slots since the last banner block. It grows by two per row, even for a row
     * with one partner.
     */
    private var loadedPartnersCounter = 0
    private val banners = mutableListOf<BannerResponse>()

    /**
     * The listener starts before the first load, so favourite changes emitted while that load runs
     * still reach items already in the list.
     */
    init {
        listenPartnerFavourites()
        loadData(isReload = true)
    }

    private fun listenPartnerFavourites() {
        viewModelScope.launch {
            runCatching {
                // runCatching wraps the whole collect, so an exception ends the listening and it
                // is not restarted.
                partnersRepository.favouritesSubject.asFlow().collect {
                    val partnerId = it?.first
                    val partnerFavourited = it?.second

                    // Flags are changed on the existing partner objects rather than by building
                    // new items. That is why a separate update event is sent instead of a new list
                    // value.
                    items.forEach {
                        if (it is FavouritePartnersItem.PartnersPair) {
                            if (it.first.id == partnerId) {
                                it.first.favourited = partnerFavourited
                            }
                            if (it.second?.id == partnerId) {
                                it.second?.favourited = partnerFavourited
                            }
                        }
                    }

                    // Fires after every emission, even when no item matched the partner id.
                    _updateItemsEvent.call()
                }
            }
        }
    }

    private fun loadBanner(item: FavouritePartnersItem.Banners) {
        viewModelScope.launch {
            runCatching {
                val bannersResponse = dashboardRepository.getBanners(item.symName).await()
                // Null elements become an empty list, so loadBanners on a later page will request
                // this block again.
                item.items = bannersResponse.elements ?: emptyList()
                _updateItemsEvent.call()
            }
        }
    }

    private fun loadData(isReload: Boolean = false) {
        // Drops any call made while a load is still running, whether it is a reload or the next
        // page.
        if (isLoading) {
            return
        }

        isLoading = true

        if (isReload) {
            // Reset happens before the request, so the list is already cleared and the state shows
            // LOADING while the new first page is fetched.
            preReload()
        }

        viewModelScope.launch {
            runCatching {
                // A null lastElementId asks for the first page.
                val favouritePartners = favouritesRepository.getFavouritePartners(lastElementId).await()

                // Besides building items, toItems updates lastElementId and loadedPartnersCounter.
                val newItems = favouritePartners.toItems()
                items.addAll(newItems)

                // Runs after addAll so banner blocks from this page are found. Any earlier block
                // whose banners are still empty is requested again.
                loadBanners()

                val title = favouritePartners.title.orEmpty()
                val partnerCount = favouritePartners.total
                _metadata.value = title to partnerCount

                val isEmpty = favouritePartners.empty
                // The pair holds the items list itself, so later in-place changes are visible
                // through this value without a new assignment.
                _favouriteItems.value = items to isEmpty

                hasMore = favouritePartners.hasMore

                // isLoading is cleared on both the success and failure paths, so a failed load
                // does not block retries.
                isLoading = false
                _metadataLoadingState.value = LoadingState.NONE
            }.onFailure {
                isLoading = false
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun loadBanners() {
        items.forEach {
            // Only blocks with no banners yet are fetched; filled blocks are left alone.
            if (it is FavouritePartnersItem.Banners && it.items.isEmpty()) {
                loadBanner(it)
            }
        }
    }

    private fun preReload() {
        // Removes all items and resets the cursor and the banner counter.
        _metadataLoadingState.value = LoadingState.LOADING
        items.clear()
        lastElementId = null
        loadedPartnersCounter = 0
        banners.clear()
    }

    private fun processPartnerFavouriteClick(partner: Partner) {
        // A null flag counts as not favourited, so the tap sets it to favourite.
        val isFavourite = partner.favourited != true

        viewModelScope.launch {
            runCatching {
                val partnerFavouriting = partnersRepository.setFavourite(partner.id, isFavourite).await()

                // If no metadata has arrived yet, _metadata stays null. The partner's own flag is
                // not changed here; only the favouritesSubject collector changes flags.
                _metadata.value = _metadata.value?.copy(second = partnerFavouriting.favouritedPartnersCount)
            }.onFailure {
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun FavouritePartners.toItems(): List<FavouritePartnersItem> {
        return mutableListOf<FavouritePartnersItem>().apply {
            val boughtPartners = this@toItems.boughtPartners
            // The bought-partners block is added only when the response has one, ahead of that
            // page's rows.
            if (boughtPartners != null) {
                add(
                    FavouritePartnersItem.HorizontalPartners(
                        title = boughtPartners.title,
                        items = boughtPartners.elements ?: emptyList()
                    )
                )
            }
            val partners = elements ?: emptyList()
            // Pairs partners in twos. An odd count leaves a final row with a null second slot, for
            // example five partners give rows (1,2), (3,4), (5,null).
            for (i in partners.indices step 2) {
                val first = partners[i]
                val second = partners.getOrNull(i + 1)
                add(FavouritePartnersItem.PartnersPair(first, second))
                val isLastHaveSecond = second != null
                val lastItem = lastOrNull()
                // The row was just added, so it is always the last item here. For page ids 10, 11,
                // 12 the last row is (12,null), and lastElementId becomes 12. A page with no
                // partners leaves it unchanged.
                lastElementId = when (lastItem) {
                    is FavouritePartnersItem.PartnersPair -> lastItem.second?.id ?: lastItem.first.id
                    else -> null
                }
                // A banner block follows every 12 loaded partners
                loadedPartnersCounter += 2
                // With 12 partners per banner, six full pairs are followed by one banner block. A
                // block is added at the first row at or past 12 that has both slots filled.
                if (loadedPartnersCounter >= 12 && isLastHaveSecond) {
                    // The block starts with the shared banners list and gets its own list once
                    // loadBanner finishes.
                    add(
                        FavouritePartnersItem.Banners(
                            symName = "favorite_banner_after_12_items",
                            blockRatio = DashboardRatio(height = 363, width = 106),
                            itemRatio = DashboardRatio(height = 343, width = 106),
                            items = banners
                        )
                    )
                    // The counter is a field, so partners from the end of one page and the start
                    // of the next are counted together toward the next banner.
                    loadedPartnersCounter = 0
                }
            }
        }
    }

    fun processRefresh() {
        loadData(isReload = true)
    }

    fun processRetryClick() {
        loadData(isReload = true)
    }

    fun processBannerAdClick(blockPosition: Int, itemPosition: Int) {
        // A position that is out of range or not a banner block, or a banner without a creative
        // id, returns with no navigation event.
        val descriptionId = (items.getOrNull(blockPosition) as? FavouritePartnersItem.Banners)
            ?.items
            ?.getOrNull(itemPosition)
            ?.ordCreative
            ?.id ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenAdvertisingDialog(descriptionId)
    }

    fun processBannerClick(blockPosition: Int, itemPosition: Int) {
        val link = (items.getOrNull(blockPosition) as? FavouritePartnersItem.Banners)
            ?.items
            ?.getOrNull(itemPosition)
            ?.link ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
    }

    fun processEmptyButtonClick() {
        // Uses the empty-state description from the latest published page. It returns when that
        // page had none or its button has no link.
        val empty = favouriteItems.value?.second ?: return
        val link = empty.button?.link ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
    }

    fun processHorizontalPartnerClick(blockPosition: Int, itemPosition: Int) {
        val partner = (items.getOrNull(blockPosition) as? FavouritePartnersItem.HorizontalPartners)
            ?.items
            ?.getOrNull(itemPosition) ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
            offerRouter.getPartnerCardFragment(partner.id)
        )
    }

    /**
     * Calls flagged as initial are ignored, because init already loads the first page.
     */
    fun processLoadMore(isInitial: Boolean) {
        if (isInitial) {
            return
        }

        // Copied to a local so the null check smart-casts the mutable field.
        val lastElementId = lastElementId
        if (lastElementId != null) {
            // A null hasMore counts as no more pages.
            if (hasMore == true) {
                loadData()
            }
        }
    }

    fun processPartnerPairClick(blockPosition: Int, isFirst: Boolean) {
        val partner = items.getOrNull(blockPosition)
            ?.let { it as? FavouritePartnersItem.PartnersPair }
            ?.let {
                // The second slot may be null on a final odd row, and tapping it then does
                // nothing.
                if (isFirst) {
                    it.first
                } else {
                    it.second
                }
            } ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
            offerRouter.getPartnerCardFragment(partner.id)
        )
    }

    fun processPartnerPairLikeClick(blockPosition: Int, isFirst: Boolean) {
        val partner = items.getOrNull(blockPosition)
            ?.let { it as? FavouritePartnersItem.PartnersPair }
            ?.let {
                if (isFirst) {
                    it.first
                } else {
                    it.second
                }
            } ?: return
        // Uses the same lookup as processPartnerPairClick, then toggles the favourite state on the
        // server.
        processPartnerFavouriteClick(partner)
    }
}
