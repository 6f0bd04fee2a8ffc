/*
 * Drives the offers screen by turning user actions into OffersUpdateRequest values and loading the
 * matching rows. It loads dashboard metadata first, then feeds query edits, filter and category
 * picks and load-more calls into one Rx pipeline. That pipeline picks a repository call and maps
 * the answer into a flat list of OffersItem rows. Results land in blockItems on the main thread,
 * and every click handler indexes that list by position; dashboard Banners and Partners blocks
 * then fetch their own content in place. The listeners must be subscribed before the first request
 * is emitted, and a hard refresh resets the cursor and search id so the next result replaces the
 * list instead of appending.
 */
package ru.drarerex.offers.ui.offers

import android.os.Build
import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.OfferDashboardBlockType
import ru.drarerex.core.model.network.OffersDashboard
import ru.drarerex.core.model.network.OffersDashboardMetadata
import ru.drarerex.core.model.network.OffersFilter
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.model.network.SearchResponse
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.core_ui.utils.subListSafe
import ru.drarerex.offers.model.OffersItem
import ru.drarerex.offers.model.OffersItemTitleType
import ru.drarerex.offers.model.OffersUpdate
import ru.drarerex.offers.model.OffersUpdateReason
import ru.drarerex.offers.model.OffersUpdateRequest
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.categories.CategoriesDialogFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

/**
 * The repositories split the work: dashboard layout and banners, deals, partners with favourites,
 * and text search; the router only supplies the advertiser dialog.
 */
class OffersPresenter(
    private val dashboardRepository: IDashboardRepository,
    private val dealsRepository: IDealsRepository,
    private val partnersRepository: IPartnersRepository,
    private val searchRepository: ISearchRepository,
    private val analyticsManager: IAnalyticsManager,
    private val homeRouter: IHomeRouter,
) : BaseMvpPresenter<IOffersFragment>() {

    companion object {
        /**
         * Used twice: as the deals limit in the combined deals-plus-partners load, and as the cap
         * on deals shown from a mixed search, where a third deal turns on the title's flag.
         */
        const val MAX_VISIBLE_DEALS = 2
        /**
         * Page size for every list and search request made by createUpdateSource.
         */
        const val ITEMS_LIMIT = 50
    }

    /**
     * Single entry point for list loads; a PublishSubject replays nothing, so requests emitted
     * before listenUpdateRequests subscribes are lost.
     */
    private val updateRequestSubject: PublishSubject<OffersUpdateRequest> = PublishSubject.create()

    /**
     * Menu filters from metadata; it stays empty until metadata arrives, so processTitleMoreClick
     * and the symname lookup find nothing before then.
     */
    private var filters: List<OffersFilter> = emptyList()

    /**
     * Set by the caller before the view attaches; loadMetadata reads these three ids once to ask
     * for the initial selection.
     */
    var categoryId: Long? = null
    var partnerHeadingId: Long? = null
    var dealHeadingId: Long? = null
    private var selectedCategory: CategoryResponse? = null
    private var selectedPartnerHeading: CategoryResponse? = null
    private var selectedDealHeading: CategoryResponse? = null
    private var selectedFilter: OffersFilter? = null
    private var query = ""
    /**
     * Symname of the filter to preselect once metadata arrives; it is also sent with the
     * screen-open event in log.
     */
    var symname: String? = null
    /**
     * When true, onFirstViewAttach asks the view to focus the query field.
     */
    var focusOnQuery = false
    /**
     * Search session id from the last new search; it is attached to paging requests and click
     * analytics, and cleared on each hard refresh.
     */
    private var searchId: Long? = null
    /**
     * Paging cursor, holding the id of the last Partner or Deal row while the server reports more;
     * null means the next result is a new search and load-more does nothing.
     */
    private var lastElementId: Long? = null

    /**
     * Set when a paging request fails, so the next equal paging request is let through once.
     */
    private var pagingRetryAllowed = false

    /**
     * Rows as currently shown; positions passed to the click handlers and block loaders index this
     * list, and it is mutated in place and handed to showBlocks.
     */
    private var blockItems = mutableListOf<OffersItem>()

    override fun onFirstViewAttach() {
        // Both subscriptions start before loadMetadata, whose success emits the BY_INIT request
        // into the subject.
        listenPartnerFavorites()
        listenUpdateRequests()
        loadMetadata()
        if (focusOnQuery) {
            viewState.focusOnQuery()
        }
    }

    /**
     * Positions that are out of range or hold another row type are ignored.
     */
    fun processPartnerClick(position: Int) {
        val blockItem = blockItems.getOrNull(position) ?: return
        val item = if (blockItem is OffersItem.Partner) blockItem.item else return
        val id = item.id
        // A search click event is logged only when the list came from a search that returned an
        // id; the generic click event is always logged.
        searchId?.let {
            analyticsManager.logSearchClickEvent(
                searchId = it,
                category = "partner",
                objectId = id
            )
        }
        analyticsManager.logEvent(
            action = "click",
            category = "partner",
            objectId = id.toString(),
            target = "search_offers"
        )
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                fragment = PartnerCardFragment.newInstance(id)
            )
        )
    }

    fun processDealClick(position: Int) {
        val blockItem = blockItems.getOrNull(position) ?: return
        val item = if (blockItem is OffersItem.Deal) blockItem.item else return
        // Deals without an id cannot be opened, so the click is dropped.
        val id = item.id ?: return
        searchId?.let {
            analyticsManager.logSearchClickEvent(
                searchId = it,
                category = "deal",
                objectId = id
            )
        }
        analyticsManager.logEvent(
            action = "click",
            category = "deal",
            objectId = id.toString(),
            target = "search_offers"
        )
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                fragment = DealDetailsFragment.newInstance(id)
            )
        )
    }

    /**
     * The favourite mark on screen changes later, when partnersRepository reports the change
     * through favouritesSubject.
     */
    fun processLikeClick(position: Int) {
        val blockItem = blockItems.getOrNull(position) ?: return
        val item = if (blockItem is OffersItem.Partner) blockItem.item else return
        processFavouriteClick(item)
    }

    /**
     * Opens the advertiser dialog for a banner; nothing happens when the block, the banner or its
     * ordCreative id is missing.
     */
    fun processAdLabelClick(blockPosition: Int, bannerPosition: Int) {
        val ordCreativeId = ((blockItems.getOrNull(blockPosition) as? OffersItem.Banners)
            ?.items?.getOrNull(bannerPosition)?.ordCreative?.id ?: return)
        viewState.showDialog(homeRouter.getAdvertiseDialogFragment(ordCreativeId))
    }

    fun processBannerClick(blockPosition: Int, bannerPosition: Int) {
        val link = ((blockItems.getOrNull(blockPosition) as? OffersItem.Banners)
            ?.items?.getOrNull(bannerPosition)?.link ?: return)
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    /**
     * Click on a partner inside a Partners block, located first by block position and then by
     * partner position.
     */
    fun processBlockPartnerClick(blockPosition: Int, partnerPosition: Int) {
        val block = blockItems.getOrNull(blockPosition) as? OffersItem.Partners ?: return
        val partnerItem = block.items?.getOrNull(partnerPosition) ?: return
        val id = partnerItem.id
        searchId?.let {
            analyticsManager.logSearchClickEvent(
                searchId = it,
                category = "partner",
                objectId = id
            )
        }
        analyticsManager.logEvent(
            action = "click",
            category = "partner",
            objectId = id.toString(),
            target = "search_offers"
        )
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                fragment = PartnerCardFragment.newInstance(id)
            )
        )
    }

    /**
     * Same favourite toggle as processLikeClick, for a partner inside a Partners block.
     */
    fun processBlockLikeClick(blockPosition: Int, partnerPosition: Int) {
        val block = blockItems.getOrNull(blockPosition) as? OffersItem.Partners ?: return
        val partnerItem = block.items?.getOrNull(partnerPosition) ?: return
        processFavouriteClick(partnerItem)
    }

    /**
     * Opens the block's more link; a missing link or a row that is not a Banners block does
     * nothing.
     */
    fun processBannersMoreClick(blockPosition: Int) {
        val link = ((blockItems.getOrNull(blockPosition) as? OffersItem.Banners)?.more ?: return)
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    /**
     * Turns the block's filters into a selection, and a value must parse as a Long to count. A
     * filter whose key starts with category_id wins over one starting with heading_id. For
     * example, a filter category_id with value 12 selects category 12 under the block title and
     * clears both headings. A block with neither key leaves the state unchanged and triggers no
     * reload.
     */
    fun processPartnersMoreClick(blockPosition: Int) {
        val block = blockItems.getOrNull(blockPosition) as? OffersItem.Partners ?: return
        val categoryId = block.filters
            ?.find { it.key?.startsWith("category_id") == true }
            ?.value?.toLongOrNull()
        val headingId = block.filters
            ?.find { it.key?.startsWith("heading_id") == true }
            ?.value?.toLongOrNull()
        if (categoryId != null) {
            selectedCategory = CategoryResponse(null, block.title, categoryId)
            selectedPartnerHeading = null
            selectedDealHeading = null
            viewState.showSelectedCategory(selectedCategory)
        } else if (headingId != null) {
            selectedCategory = null
            selectedPartnerHeading = CategoryResponse(null, block.title, headingId)
            selectedDealHeading = null
            viewState.showSelectedCategory(selectedPartnerHeading)
        } else {
            return
        }
        onHardRefresh(OffersUpdateReason.BY_FILTERS)
    }

    /**
     * Only a DEALS title reacts, and only once the metadata menu holds a filter with symname
     * deals_section; that filter is then selected and the list reloaded.
     */
    fun processTitleMoreClick(position: Int) {
        val item = blockItems.getOrNull(position) as? OffersItem.Title ?: return
        if (item.type != OffersItemTitleType.DEALS) return
        val dealsSectionFilter = filters.find { it.symname == "deals_section" }
            ?: return
        selectedFilter = dealsSectionFilter
        viewState.showSelectedFilter(selectedFilter)
        onHardRefresh(OffersUpdateReason.BY_FILTERS)
    }

    fun processCategoriesClick() {
        viewState.showDialog(CategoriesDialogFragment.newInstance())
    }

    /**
     * Every change clears the list at once through onHardRefresh. The network request itself is
     * debounced in listenUpdateRequests, so keystrokes less than a second apart send only the last
     * query.
     */
    fun processQueryChange(query: String) {
        viewState.showClearQueryAvailability(query.isNotBlank())
        this.query = query
        onHardRefresh(OffersUpdateReason.BY_QUERY)
    }

    fun processFilterClick(filter: OffersFilter) {
        // Tapping the selected filter again clears it; any other filter replaces it.
        selectedFilter = if (selectedFilter == filter) null else filter
        viewState.showSelectedFilter(selectedFilter)
        onHardRefresh(OffersUpdateReason.BY_FILTERS)
    }

    fun processCategoryDeselectClick() {
        selectedCategory = null
        selectedPartnerHeading = null
        selectedDealHeading = null
        viewState.showSelectedCategory(null)
        onHardRefresh(OffersUpdateReason.BY_FILTERS)
    }

    /**
     * Emits a paging request only when the view is not already loading and a cursor exists. The
     * request carries the current selection, query, cursor and searchId so it continues the same
     * result set.
     */
    fun processLoadMore(isLoading: Boolean) {
        if (!isLoading) {
            val lastElementId = this.lastElementId ?: return
            updateRequestSubject.onNext(
                OffersUpdateRequest(
                    OffersUpdateReason.BY_PAGING,
                    selectedFilter,
                    selectedCategory,
                    selectedPartnerHeading,
                    selectedDealHeading,
                    query,
                    lastElementId,
                    searchId,
                )
            )
        }
    }

    /**
     * Only the offers_categories result is handled; it selects the returned category, which may be
     * null, and clears both headings before reloading.
     */
    fun processDialogResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "offers_categories" -> {
                // API 33 and above use the typed getParcelable; older versions fall back to the
                // untyped call, which is deprecated on newer SDKs.
                @Suppress("Deprecation")
                selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "category",
                        CategoryResponse::class.java
                    )
                } else {
                    bundle.getParcelable("category")
                }
                selectedPartnerHeading = null
                selectedDealHeading = null
                viewState.showSelectedCategory(selectedCategory)
                onHardRefresh(OffersUpdateReason.BY_FILTERS)
            }
        }
    }

    /**
     * Starts content loads for Banners and Partners blocks from lastBlockPosition to the end, and
     * positions below 1 load every block. Each block is loaded under its absolute position,
     * lastBlockPosition plus its index. For example, with 3 rows before an update and 5 after,
     * only rows 3 and 4 are loaded.
     */
    fun loadBlocksContent(lastBlockPosition: Int = 0) {
        val blocks = if (lastBlockPosition < 1 || blockItems.isEmpty()) {
            blockItems
        } else {
            blockItems.subListSafe(lastBlockPosition, blockItems.size)
        }
        blocks.forEachIndexed { position, block ->
            when (block) {
                is OffersItem.Banners -> loadBanners(lastBlockPosition + position, block.filters ?: emptyList())
                is OffersItem.Partners -> loadPartners(lastBlockPosition + position, block.filters ?: emptyList())
                else -> {}
            }
        }
    }

    /**
     * The request travels with its response so the handlers know whether it was paging or a new
     * search.
     */
    private fun onUpdateResult(updateResult: Pair<OffersUpdateRequest, Response<OffersUpdate>>) {
        when (val result = updateResult.second) {
            is Response.Success -> onUpdateSuccess(updateResult.first, result.body)
            is Response.Error -> onUpdateError(updateResult.first, result.throwable)
        }
    }

    /**
     * Selection precedence from metadata is category, then partner heading, then deal heading;
     * whichever is set clears the other two, and none set leaves the current selection untouched.
     */
    private fun onMetadataLoadingSuccess(metadata: OffersDashboardMetadata) {
        filters = metadata.menu ?: emptyList()
        viewState.showFilters(filters)

        when {
            metadata.category != null -> {
                selectedCategory = metadata.category
                selectedPartnerHeading = null
                selectedDealHeading = null
                viewState.showSelectedCategory(selectedCategory)
            }
            metadata.partnerHeading != null -> {
                selectedCategory = null
                selectedPartnerHeading = metadata.partnerHeading
                selectedDealHeading = null
                viewState.showSelectedCategory(selectedPartnerHeading)
            }
            metadata.dealHeading != null -> {
                selectedCategory = null
                selectedPartnerHeading = null
                selectedDealHeading = metadata.dealHeading
                viewState.showSelectedCategory(selectedDealHeading)
            }
        }
        // An unknown symname finds nothing, so the selected filter becomes null.
        if (symname != null) {
            selectedFilter = filters.find { it.symname == symname }
            viewState.showSelectedFilter(selectedFilter)
        }
        // The BY_INIT request uses the current cursor and searchId, which are null on the first
        // load, so its result replaces the list.
        updateRequestSubject.onNext(
            OffersUpdateRequest(
                OffersUpdateReason.BY_INIT,
                selectedFilter,
                selectedCategory,
                selectedPartnerHeading,
                selectedDealHeading,
                query,
                lastElementId,
                searchId,
            )
        )
    }

    /**
     * Only a ClientException message is shown; other errors reach the view as null.
     */
    private fun onMetadataLoadingError(throwable: Throwable) {
        viewState.showError((throwable as? ClientException)?.message)
    }

    /**
     * Logs the screen-open event together with the preselected symname.
     */
    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "search_offers",
            symname
        )
    }

    /**
     * Clears the rows, the cursor and searchId before emitting, so the result counts as a new
     * search. Because the list is empty, previousSize in onUpdateSuccess is 0 and every block gets
     * its content loaded.
     */
    private fun onHardRefresh(reason: OffersUpdateReason) {
        blockItems.clear()
        viewState.showBlocks(blockItems)
        lastElementId = null
        searchId = null
        updateRequestSubject.onNext(
            OffersUpdateRequest(
                reason,
                selectedFilter,
                selectedCategory,
                selectedPartnerHeading,
                selectedDealHeading,
                query,
                null,
                null,
            )
        )
    }

    private fun onUpdateSuccess(updateRequest: OffersUpdateRequest, update: OffersUpdate) {
        val previousSize = blockItems.size
        // A request without a cursor starts a new result set: its rows replace the list and its
        // searchId is kept. With a cursor, the rows are appended and searchId stays as it was.
        val isNewSearch = updateRequest.lastElementId == null
        viewState.showBlocksLoadingState(LoadingState.NONE, isNewSearch, null)
        if (isNewSearch) {
            blockItems.replaceWith(update.items)
            searchId = update.searchId
        } else {
            blockItems.addAll(update.items)
        }
        // The cursor advances only while the server has more and the last row is a Partner or
        // Deal; a trailing Title or block row yields null, which stops paging. For example, 50
        // partners with hasMore true set the cursor to the 50th partner's id.
        val newLastElementId: Long? = if (update.hasMore) {
            when (val item = update.items.lastOrNull()) {
                is OffersItem.Partner -> item.item.id
                is OffersItem.Deal -> item.item.id
                else -> null
            }
        } else {
            null
        }
        lastElementId = newLastElementId
        viewState.showBlocks(blockItems)
        // Load content only for blocks that were not shown before this update
        loadBlocksContent(previousSize)
    }

    /**
     * A paging failure sets pagingRetryAllowed, so the next load-more with the same cursor is not
     * dropped as a duplicate. The second argument tells the view whether the failed load was a new
     * search.
     */
    private fun onUpdateError(updateRequest: OffersUpdateRequest, throwable: Throwable) {
        if (updateRequest.reason == OffersUpdateReason.BY_PAGING) {
            pagingRetryAllowed = true
        }
        viewState.showBlocksLoadingState(
            LoadingState.ERROR,
            updateRequest.lastElementId == null,
            (throwable as? ClientException)?.message
        )
    }

    /**
     * The position is captured when the request starts; if the row there is no longer a Banners
     * block, the result is dropped.
     */
    private fun onBannersLoaded(response: BannersResponse, position: Int) {
        val block = blockItems.getOrNull(position) as? OffersItem.Banners ?: return
        block.items = response.elements ?: emptyList()
        viewState.showBlockChanged(position)
    }

    private fun onPartnersLoaded(response: Partners, position: Int) {
        val block = blockItems.getOrNull(position) as? OffersItem.Partners ?: return
        block.items = response.elements ?: emptyList()
        // A missing hasMore counts as true.
        block.hasMore = response.hasMore != false
        viewState.showBlockChanged(position)
    }

    /**
     * Filters with a null key or value are skipped, and with duplicate keys the last one wins in
     * the map. Loading errors are ignored and leave the block empty.
     */
    private fun loadBanners(position: Int, filters: List<Filter>) {
        val filtersArray = filters.filter {
            it.key != null && it.value != null
        }.map {
            it.key!! to it.value!!
        }.toMap()
        dashboardRepository.getBanners(filtersArray)
            .observeOnMainThread()
            .subscribe(
                { onBannersLoaded(it, position) },
                { }
            )
            .putIn(disposables)
    }

    private fun loadMetadata() {
        dashboardRepository.getOffersDashboardMetadata(categoryId, partnerHeadingId, dealHeadingId)
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            )
            .putIn(disposables)
    }

    private fun loadPartners(position: Int, filters: List<Filter>) {
        val filtersArray = filters.filter {
            it.key != null && it.value != null
        }.map {
            it.key!! to it.value!!
        }.toMap()
        // Partners blocks request a preview of 7 partners.
        partnersRepository.getPartners(filtersArray, limit = 7)
            .observeOnMainThread()
            .subscribe(
                { onPartnersLoaded(it, position) },
                { }
            )
            .putIn(disposables)
    }

    /**
     * Asks for the opposite of the current state, with a null favourited treated as false. Errors
     * are ignored, and rows change only through onFavouritesChanged.
     */
    private fun processFavouriteClick(partner: Partner) {
        val isFavourite = partner.favourited != true
        partnersRepository.setFavourite(partnerId = partner.id, favourite = isFavourite)
            .observeOnMainThread()
            .subscribe({}, {})
            .putIn(disposables)
    }

    /**
     * Applies each favourite change reported by partnersRepository to the loaded rows.
     */
    private fun listenPartnerFavorites() {
        partnersRepository.favouritesSubject
            .observeOnMainThread()
            .subscribe(
                { onFavouritesChanged(it) },
                {}
            )
            .putIn(disposables)
    }

    /**
     * Updates the matching partner in single Partner rows and inside Partners blocks, then asks
     * the view to redraw.
     */
    private fun onFavouritesChanged(partnerFavourite: Pair<Long, Boolean>?) {
        val partnerId = partnerFavourite?.first
        val favourited = partnerFavourite?.second
        blockItems.forEach {
            when (it) {
                is OffersItem.Partner -> {
                    if (partnerId != null && it.item.id == partnerId) {
                        it.item.favourited = favourited
                    }
                }
                is OffersItem.Partners -> {
                    val item = it.items.find { item -> item.id == partnerId }
                    item?.favourited = favourited
                }
                else -> {}
            }
        }
        viewState.showBlocksChanges()
    }

    /**
     * Order matters here. Duplicates are removed first, and the loading state is shown on the main
     * thread before any delay so the view reacts at once. Only then does work move to the io
     * scheduler for debounce and loading.
     */
    private fun listenUpdateRequests() {
        // Only consecutive, equal paging requests are dropped, such as two load-more calls with
        // the same cursor, unless the previous paging request failed. Requests with any other
        // reason always pass.
        updateRequestSubject
            .distinctUntilChanged({ prev, curr ->
                if (prev.reason == OffersUpdateReason.BY_PAGING
                    && curr.reason == OffersUpdateReason.BY_PAGING) {
                    // Any paging-after-paging comparison consumes the flag, so one failure lets
                    // one repeated request through. For example, a load at cursor 40 fails; the
                    // next load-more at 40 passes and clears the flag, and a third identical one
                    // is dropped.
                    val isDuplicate = prev == curr && !pagingRetryAllowed
                    pagingRetryAllowed = false
                    isDuplicate
                } else {
                    false
                }
            }) // remove paging duplicated requests
            .observeOnMainThread()
            // Start loading
            .doOnNext {
                viewState.showBlocksLoadingState(
                    LoadingState.LOADING,
                    it.lastElementId == null,
                    null
                )
            }
            .observeOnIo()
            // Only query changes are debounced
            .debounce {
                // A query request waits 1000 ms, and a new request of any reason arriving within
                // that time replaces it. Other requests pass as soon as their empty timer
                // completes.
                if (it.reason == OffersUpdateReason.BY_QUERY)
                    Observable.timer(1_000, TimeUnit.MILLISECONDS)
                else
                    Observable.empty<Long>()
            }
            .switchMapSingle { updateRequest ->
                createUpdateSource(updateRequest)
                    .map<Pair<OffersUpdateRequest, Response<OffersUpdate>>> {
                        // Errors are wrapped into Response.Error inside the inner Single, so a
                        // failed load does not end the pipeline. switchMapSingle disposes the
                        // previous load when a new request arrives, so only the newest result
                        // reaches onUpdateResult.
                        Pair(updateRequest, Response.Success(body = it))
                    }
                    .onErrorReturn { Pair(updateRequest, Response.Error(throwable = it)) }
            }
            .observeOnMainThread()
            .subscribe { onUpdateResult(it) }
            .putIn(disposables)
    }

    /**
     * Branch order picks the source. A request with isEmpty goes to the dashboard layout, and a
     * non-blank query goes to deals search, partners search or the mixed search. Without a query
     * it goes to deals, partners, or a combined deals-plus-partners load. A cursor without the
     * deals-only flag lands in the partners branch, which fits the combined load, where partners
     * are the last rows.
     */
    private fun createUpdateSource(updateRequest: OffersUpdateRequest): Single<OffersUpdate> {
        when {
            updateRequest.isEmpty -> {
               return dashboardRepository.getOffersDashboard()
                    .map {
                        OffersUpdate(
                            items = it.toItems(),
                            hasMore = false,
                            searchId = null,
                        )
                    }
            }
            // These two search branches page with the cursor and searchId, and add a section title
            // only on the first page.
            updateRequest.query.isNotBlank() && updateRequest.isDealsOnly -> {
                return searchRepository.searchDeals(
                    filter = updateRequest.params,
                    query = updateRequest.query,
                    categoryId = updateRequest.category?.id,
                    dealHeadingId = updateRequest.dealHeading?.id,
                    lastId = updateRequest.lastElementId,
                    searchId = updateRequest.searchId,
                    limit = ITEMS_LIMIT,
                )
                    .map {
                        OffersUpdate(
                            items = it.toItems(updateRequest.lastElementId == null),
                            hasMore = it.hasMore != false,
                            searchId = it.searchId,
                        )
                    }
            }
            updateRequest.query.isNotBlank() && updateRequest.isPartnersOnly -> {
                return searchRepository.searchPartners(
                    filter = updateRequest.params,
                    query = updateRequest.query,
                    categoryId = updateRequest.category?.id,
                    partnerHeadingId = updateRequest.partnerHeading?.id,
                    lastId = updateRequest.lastElementId,
                    searchId = updateRequest.searchId,
                    limit = ITEMS_LIMIT,
                )
                    .map {
                        OffersUpdate(
                            items = it.toItems(updateRequest.lastElementId == null),
                            hasMore = it.hasMore != false,
                            searchId = it.searchId,
                        )
                    }
            }
            // The mixed search is sent without cursor or searchId and reports hasMore false, so it
            // never pages.
            updateRequest.query.isNotBlank() -> {
                return searchRepository.search(
                    filter = updateRequest.params,
                    query = updateRequest.query,
                    categoryId = updateRequest.category?.id,
                    limit = ITEMS_LIMIT,
                )
                    .map {
                        OffersUpdate(
                            items = it.toItems(),
                            hasMore = false,
                            searchId = it.searchId,
                        )
                    }
            }
            updateRequest.isDealsOnly -> {
                return dealsRepository.getDeals(
                    filter = updateRequest.params,
                    categoryId = updateRequest.category?.id,
                    dealHeadingId = updateRequest.dealHeading?.id,
                    limit = ITEMS_LIMIT,
                    lastId = updateRequest.lastElementId,
                )
                    .map {
                        OffersUpdate(
                            items = it.toItems(updateRequest.lastElementId == null),
                            hasMore = it.hasMore != false,
                            searchId = null,
                        )
                    }
            }
            updateRequest.isPartnersOnly || updateRequest.lastElementId != null -> {
                return partnersRepository.getPartners(
                    filter = updateRequest.params,
                    categoryId = updateRequest.category?.id,
                    partnerHeadingId = updateRequest.partnerHeading?.id,
                    limit = ITEMS_LIMIT,
                    lastId = updateRequest.lastElementId,
                )
                    .map {
                        OffersUpdate(
                            items = it.toItems(updateRequest.lastElementId == null),
                            hasMore = it.hasMore != false,
                            searchId = null,
                        )
                    }
            }
            else -> {
                // The combined load asks for only MAX_VISIBLE_DEALS deals and a full page of
                // partners; hasMore follows the partners answer.
                val dealsSource = dealsRepository.getDeals(
                    filter = updateRequest.params,
                    categoryId = updateRequest.category?.id,
                    dealHeadingId = updateRequest.dealHeading?.id,
                    limit = MAX_VISIBLE_DEALS,
                )
                val partnersSource = partnersRepository.getPartners(
                    filter = updateRequest.params,
                    categoryId = updateRequest.category?.id,
                    partnerHeadingId = updateRequest.partnerHeading?.id,
                    limit = ITEMS_LIMIT,
                )
                // Singles.zip waits for both answers and fails if either one fails.
                return Singles.zip(dealsSource, partnersSource)
                    .map {
                        OffersUpdate(
                            items = it.toItems(),
                            hasMore = it.second.hasMore != false,
                            searchId = null,
                        )
                    }
            }
        }
    }

    /**
     * Pages after the first omit the title so appended rows continue the list without a new
     * header; an empty or null element list gives no rows.
     */
    private fun Partners.toItems(addTitle: Boolean): List<OffersItem> {
        return mutableListOf<OffersItem>().also { list ->
            if (!elements.isNullOrEmpty()) {
                if (addTitle) {
                    list.add(OffersItem.Title(OffersItemTitleType.PARTNERS, false))
                }
                elements?.forEach { list.add(OffersItem.Partner(it)) }
            }
        }
    }

    private fun DealsResponse.toItems(addTitle: Boolean): List<OffersItem> {
        return mutableListOf<OffersItem>().also { list ->
            if (!elements.isNullOrEmpty()) {
                if (addTitle) {
                    list.add(OffersItem.Title(OffersItemTitleType.DEALS, false))
                }
                elements?.forEach { list.add(OffersItem.Deal(it)) }
            }
        }
    }

    private fun Pair<DealsResponse, Partners>.toItems(): List<OffersItem> {
        return mutableListOf<OffersItem>().also { list ->
            if (!first.elements.isNullOrEmpty()) {
                // The deals title's flag is on unless the deals answer says hasMore false, since
                // only two deals were requested.
                list.add(OffersItem.Title(OffersItemTitleType.DEALS, first.hasMore != false))
                first.elements?.forEach { list.add(OffersItem.Deal(it)) }
            }
            if (!second.elements.isNullOrEmpty()) {
                list.add(OffersItem.Title(OffersItemTitleType.PARTNERS, false))
                second.elements?.forEach { list.add(OffersItem.Partner(it)) }
            }
        }
    }

    private fun SearchResponse.toItems(): List<OffersItem> {
        return mutableListOf<OffersItem>().also { list ->
            if (!deals.isNullOrEmpty()) {
                // For example, 5 deals give a title with the flag on and 2 Deal rows, while
                // exactly 2 deals give the flag off.
                list.add(OffersItem.Title(OffersItemTitleType.DEALS, (deals?.size ?: 0) > MAX_VISIBLE_DEALS))
                deals?.take(MAX_VISIBLE_DEALS)?.forEach { list.add(OffersItem.Deal(it)) }
            }
            if (!partners.isNullOrEmpty()) {
                list.add(OffersItem.Title(OffersItemTitleType.PARTNERS, false))
                partners?.forEach { list.add(OffersItem.Partner(it)) }
            }
        }
    }

    /**
     * Only BANNERS and PARTNERS blocks become rows, with empty items that loadBlocksContent fills
     * later; other block types are skipped.
     */
    private fun OffersDashboard.toItems(): List<OffersItem> {
        return mutableListOf<OffersItem>().also { list ->
            blocks?.forEach { block ->
                when (block.type) {
                    OfferDashboardBlockType.BANNERS -> list.add(
                        OffersItem.Banners(
                            items = emptyList(),
                            title = block.title,
                            filters = block.filters,
                            blockRatio = block.blockRatio,
                            bannerRatio = block.bannerRatio,
                            bannerImageSymname = block.bannerImageSymname,
                            autoscroll = block.autoscroll == true,
                            more = block.more,
                            null,
                            null,
                        )
                    )
                    OfferDashboardBlockType.PARTNERS -> list.add(
                        OffersItem.Partners(
                            items = emptyList(),
                            title = block.title,
                            filters = block.filters,
                            hasMore = false,
                            more = null,
                        )
                    )
                    else -> {}
                }
            }
        }
    }
}
