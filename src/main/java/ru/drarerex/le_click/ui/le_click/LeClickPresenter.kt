/*
 * Drives a restaurant and category list screen from one stream of update requests that filter
 * changes, query edits and paging all push into. Each request is deduplicated, debounced when it
 * is a typed query, and turned into a repository call: the restaurant search when filters or a
 * query are set, otherwise the category list. Results come back on the main thread, where the
 * shared items list, paging cursor and search id are updated and shown. A banner is fetched after
 * an unfiltered first page and patched into the existing Banner item once it arrives. Click
 * handlers read the same items list and banner to log analytics and navigate.
 */
package ru.drarerex.le_click.ui.le_click

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.le_click.model.LeClickItem
import ru.drarerex.le_click.model.LeClickUpdate
import ru.drarerex.le_click.model.LeClickUpdateReason
import ru.drarerex.le_click.model.LeClickUpdateRequest
import ru.drarerex.le_click.ui.card.LeClickCardFragment
import ru.drarerex.le_click.ui.filters_modal.LeClickFiltersDialogFragment
import ru.drarerex.le_click.ui.map.MapFragment
import ru.drarerex.le_click.ui.restaurants.RestaurantsFragment

class LeClickPresenter(
    private val leClickRepository: ILeClickRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ILeClickFragment>() {

    /**
     * Carries every load request; being a PublishSubject, anything pushed before
     * listenUpdateRequests subscribes is lost.
     */
    private val updateRequestsSubject: PublishSubject<LeClickUpdateRequest> = PublishSubject.create()

    private var query = ""
    private var filters: String? = null
    /**
     * Paging cursor: id of the last loaded element, or null when the next load starts a fresh
     * first page or no more pages exist.
     */
    private var lastElementId: Long? = null
    private var searchId: Long? = null
    private var banner: BannerResponse? = null
    /**
     * Set by onUpdateError and cleared inside the distinctUntilChanged comparer, so it affects
     * only the next comparison.
     */
    private var lastLoadFailed = false

    private val items = mutableListOf<LeClickItem>()

    private fun createUpdateSource(request: LeClickUpdateRequest): Single<LeClickUpdate> {
        // Search is chosen when either filters or query is non-blank; with both blank or null the
        // category list is loaded instead.
        return if (!request.filters.isNullOrBlank() || !request.query.isNullOrBlank()) leClickRepository
            .getRestaurants(request.filters.orEmpty(), request.query, request.lastElementId, request.searchId)
            .map { restaurantsResponse ->
                LeClickUpdate(
                    items = restaurantsResponse.elements?.map { LeClickItem.Restaurant(it) } ?: emptyList(),
                    hasMore = restaurantsResponse.hasMore ?: true,
                    searchId = restaurantsResponse.searchId,
                    emptyData = restaurantsResponse.empty,
                )
            }
        else
            leClickRepository.getCategories(request.lastElementId).map { categoriesResponse ->
                val list = mutableListOf<LeClickItem>()

                // Only the first page gets a Banner item, holding whatever banner is cached now,
                // possibly null; onBannerLoadingSuccess fills it in later.
                if (request.lastElementId == null) {
                    list.add(LeClickItem.Banner(banner))
                }

                list.addAll(categoriesResponse.elements?.map { LeClickItem.Category(it) } ?: emptyList())

                LeClickUpdate(
                    items = list,
                    hasMore = categoriesResponse.hasMore ?: true,
                    emptyData = null,
                    searchId = null,
                )
            }
    }

    /**
     * Every filter set emitted by the repository resets paging and pushes a BY_FILTERS request
     * through onFilters.
     */
    private fun listenFilters() {
        leClickRepository.getFiltersSubject().observeOnMainThread()
            .subscribe { onFilters(it) }
            .putIn(disposables)
    }

    private fun listenUpdateRequests() {
        // Repeated equal requests are dropped, unless the last load failed: the next request then
        // passes once, as a retry. switchMapSingle drops the result of an older request still in
        // flight, so a stale page cannot overwrite newer results.
        updateRequestsSubject.distinctUntilChanged { previous, next ->
            (previous == next && !lastLoadFailed).also { lastLoadFailed = false }
        }
            // Only typed search queries are debounced
            .debounce { request ->
                if (request.reason == LeClickUpdateReason.BY_QUERY && !request.query.isNullOrBlank())
                    // A newer request arriving within this second replaces the pending one, so
                    // fast typing yields one request for the final text.
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                else Observable.empty()
            }
            .switchMapSingle { request ->
                createUpdateSource(request)
                    .map<Pair<LeClickUpdateRequest, Response<LeClickUpdate>>> { Pair(request, Response.Success(it)) }
                    .onErrorReturn { Pair(request, Response.Error(it)) }
            }
            .observeOnMainThread()
            .subscribe { onUpdateResult(it) }
            .putIn(disposables)
    }

    /**
     * Skips the fetch once a banner is cached; errors are swallowed, leaving banner null so the
     * next unfiltered first page tries again.
     */
    private fun loadBanner() {
        if (banner != null) return

        dashboardRepository
            .getBanners("lelick_main_top")
            .observeOnMainThread()
            .subscribe({ onBannerLoadingSuccess(it) }, { })
            .putIn(disposables)
    }

    /**
     * Mutates the Banner items already in the list in place and reports each index, so the view
     * redraws just those rows.
     */
    internal fun onBannerLoadingSuccess(result: BannersResponse) {
        banner = result.elements?.firstOrNull()

        items.forEachIndexed { index, item ->
            if (item is LeClickItem.Banner) {
                item.banner = banner
                viewState.showItemChanged(index)
            }
        }
    }

    /**
     * The filter count is the set size and the filter string joins each pair's second value, e.g.
     * {(1,5),(2,7)} gives count 2 and "5,7".
     */
    internal fun onFilters(pairSet: Set<Pair<Long, Long>>) {
        viewState.showFiltersCount(pairSet.size)
        filters = pairSet.joinToString(",") { it.second.toString() }
        lastElementId = null
        searchId = null
        updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_FILTERS, filters, query, lastElementId, searchId))
    }

    private fun onUpdateError(request: LeClickUpdateRequest, throwable: Throwable) {
        lastLoadFailed = true
        // Only ClientException messages reach the view; any other error passes null.
        viewState.showError((throwable as? ClientException)?.message)
    }

    internal fun onUpdateResult(result: Pair<LeClickUpdateRequest, Response<LeClickUpdate>>) = when (result.second) {
        is Response.Success -> onUpdateSuccess(result.first, (result.second as Response.Success<LeClickUpdate>).body)
        is Response.Error -> onUpdateError(result.first, (result.second as Response.Error<LeClickUpdate>).throwable)
    }

    private fun onUpdateSuccess(request: LeClickUpdateRequest, result: LeClickUpdate) {
        // A request without a cursor is a first page, so the list is replaced and the search id
        // taken; later pages only append.
        val newData = request.lastElementId == null

        if (newData) {
            items.replaceWith(result.items)
            searchId = result.searchId
        } else {
            items.addAll(result.items)
        }

        // The cursor comes from the last returned item; if that is a Banner or nothing at all, it
        // becomes null and paging stops. Example: hasMore true and last item Restaurant with id 42
        // gives 42 for the next BY_PAGING request.
        lastElementId = if (result.hasMore) {
            val lastItem = result.items.lastOrNull()
            when (lastItem) {
                is LeClickItem.Category -> lastItem.category.id
                is LeClickItem.Restaurant -> lastItem.restaurant.id
                else -> null
            }
        } else null

        viewState.showItems(items, newData, result.emptyData)

        // The banner is loaded only after a first page of plain categories, with no filters and no
        // query.
        if (!request.filters.isNullOrBlank() || !request.query.isNullOrBlank() || request.lastElementId != null) return

        loadBanner()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "le_click_main")
    }

    override fun onDestroy() {
        // Pushes an empty set into the repository's filter subject before the base teardown runs.
        leClickRepository.getFiltersSubject().onNext(mutableSetOf())
        super.onDestroy()
    }

    /**
     * The update pipeline is subscribed before filters, so a request pushed from onFilters finds a
     * subscriber; no initial request is sent here, the first load comes from onFilters or
     * processQueryChange.
     */
    override fun onFirstViewAttach() {
        listenUpdateRequests()
        listenFilters()
    }

    fun processAdLabelClick(position: Int) {
        // Does nothing when no banner is cached or it has no creative id.
        val actionId = banner?.ordCreative?.id ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(actionId))
    }

    fun processBannerClick(position: Int) {
        val link = banner?.link ?: return
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    fun processCategoryClick(position: Int) {
        // Ignores positions that are out of range or not a Category item.
        val category = (items.getOrNull(position) as? LeClickItem.Category)?.category ?: return
        analyticsManager.logEvent("click", "button", "category", category.id.toString(), "le_click_main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(RestaurantsFragment.newInstance(category.id)))
    }

    fun processEmptyActionClick() {
        viewState.cancelSearch()
    }

    fun processFilterClick() {
        analyticsManager.logEvent("click", "button", "filter", null,"le_click_main")
        viewState.showDialog(LeClickFiltersDialogFragment.newInstance())
    }

    fun processLoadMore(isInitial: Boolean) {
        // Skips the initial call and any call once the cursor is null, so no page is requested
        // past the end or before a first page exists.
        if (isInitial || lastElementId == null) return

        updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_PAGING, filters, query, lastElementId, searchId))
    }

    fun processLocationClick() {
        analyticsManager.logEvent("click", "button", "geoposition",  null, "le_click_main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(MapFragment.newInstance()))
    }

    fun processQueryChange(input: String) {
        viewState.showQueryClearAvailability(input.isNotBlank())

        query = input
        // A query change always restarts from the first page; clearing it to blank with no filters
        // switches back to the category list.
        lastElementId = null
        searchId = null

        updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_QUERY, filters, query, lastElementId, searchId))
    }

    fun processQueryFocusChanded(isFocused: Boolean) {
        if (isFocused) {
            analyticsManager.logEvent("click", "string", "search", null,"le_click_main")
        }
        viewState.showSearchCancelAvailablity(isFocused)
    }

    fun processRestaurantClick(position: Int) {
        val restaurantId = (items.getOrNull(position) as? LeClickItem.Restaurant)?.restaurant?.id ?: return

        // The search-click event is logged only while a search id from a search first page is
        // held.
        searchId?.let { searchId -> analyticsManager.logSearchClickEvent(searchId, restaurantId, "restaurant")}
        analyticsManager.logEvent("click", "rest", null, restaurantId.toString(), "le_click_main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(LeClickCardFragment.newInstance(restaurantId)))
    }

    fun processSearchCancelClick() {
        viewState.cancelSearch()
    }

}
