/*
 * Loads a paged list for a search screen and forwards the view's clicks to navigation and
 * analytics. One mutable request object is edited by query, filter and over-scroll events and
 * pushed into a subject. That subject's switchMap drops any unfinished load, so only the newest
 * request's result reaches the view, paired with that request as a success or an error. A first
 * page replaces the held list and later pages are appended to it. Filter sets come from the
 * repository's shared filterSubject, which this presenter empties on destroy and on the
 * empty-state action. A banner is fetched once on first attach and kept for click handling.
 */
package ru.drarerex.le_click.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickItem
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.le_click.model.LeClickUpdateRequest
import ru.drarerex.le_click.ui.card.LeClickCardFragment
import ru.drarerex.le_click.ui.filters.LeClickFilterFragment
import ru.drarerex.le_click.ui.map.LeClickMapFragment
import ru.drarerex.le_click.ui.restaurants.LeClickRestaurantsFragment

@InjectViewState
class LeClickPresenter(
    private var leClickRepository: ILeClickRepository,
    private val dashboardRepository: IDashboardRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ILeClickFragment>() {

    companion object {
        private const val bannerPlace = "lelick_main_top"
    }

    private var banner: BannerResponse? = null
    private var updateRequestSubject = PublishSubject.create<LeClickUpdateRequest>()
    private var updateRequest = LeClickUpdateRequest()
    private var data = mutableListOf<LeClickItem>()
    /**
     * Set from each response's hasMore on the loading thread, and a null hasMore counts as true,
     * so paging stops only on an explicit false.
     */
    private var hasMoreItems = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBanner()
        // The update subscription has to exist before filter events push requests, because a
        // PublishSubject drops items emitted while it has no subscriber.
        listenUpdateRequest()
        listenFilters()
    }

    override fun onDestroy() {
        // Clears the shared filter set so a later screen using the same repository starts
        // unfiltered.
        leClickRepository.filterSubject.onNext(mutableSetOf())
        super.onDestroy()
    }

    private fun listenUpdateRequest() {
        // switchMapSingle disposes the previous load when a new request arrives. onErrorReturn
        // sits inside it, so a failed load becomes an Error value and the outer stream stays
        // subscribed for later requests.
        updateRequestSubject.observeOnIo()
            .switchMapSingle { request ->
                createUpdateSource(request)
                    .map<Pair<LeClickUpdateRequest, Response<Pair<List<LeClickItem>, LeClickEmptyData?>>>> { data -> request to Response.Success(data) }
                    .onErrorReturn { throwable -> request to Response.Error(throwable) }
            }
            .observeOnMainThread()
            .subscribe(::onUpdateResult)
            .putIn(disposables)
    }

    private fun createUpdateSource(request: LeClickUpdateRequest): Single<Pair<List<LeClickItem>, LeClickEmptyData?>> {
        // Picks the source. With null or blank filters and a blank query it loads categories,
        // otherwise restaurants. For example, clearing all filters gives savedFilters "" and, with
        // query "", falls back to getCategories.
        return if (request.savedFilters.isNullOrBlank() && request.query.isBlank()) {
            leClickRepository.getCategories(request.lastElementId)
                .map { response ->
                    hasMoreItems = response.hasMore != false

                    // Categories never carry empty-state data, so the second value is always null
                    // on this branch.
                    response.elements.takeIf { !it.isNullOrEmpty() }.orEmpty() to null
                }
        } else {
            leClickRepository
                .getRestaurants(
                    request.savedFilters,
                    request.query,
                    request.lastElementId
                )
                .map { response ->
                    hasMoreItems = response.hasMore != false

                    response.elements.takeIf { !it.isNullOrEmpty() }.orEmpty() to response.empty
                }
        }
    }

    private fun onUpdateResult(result: Pair<LeClickUpdateRequest, Response<Pair<List<LeClickItem>, LeClickEmptyData?>>>) {
        when (val response = result.second) {
            is Response.Success -> onUpdateSuccess(result.first, response.body)
            is Response.Error -> onUpdateError(result.first, response.throwable)
        }
    }

    private fun onUpdateSuccess(request: LeClickUpdateRequest, data: Pair<List<LeClickItem>, LeClickEmptyData?>) {
        val (items, empty) = data
        // A null cursor marks a request reset by a query or filter change, so the list is replaced
        // instead of extended.
        val isFirstPage = request.lastElementId == null

        if (isFirstPage) {
            this.data.replaceWith(items)
        } else {
            this.data.addAll(items)
        }

        viewState.showData(this.data, isFirstPage, empty)
    }

    private fun onUpdateError(request: LeClickUpdateRequest, throwable: Throwable) {
        // Only ClientException messages reach the view; any other failure is shown with a null
        // message.
        val exceptionMessage = (throwable as? ClientException)?.message

        viewState.showError(exceptionMessage)
    }

    private fun loadBanner() {
        dashboardRepository.getBanners(bannerPlace)
            .map { it.firstOrNull() }
            .doOnSuccess {
                // Kept so processBannerClick can read the link later.
                banner = it
            }
            .observeOnMainThread()
            .subscribe(
                { viewState?.showBanner(it!!) },
                {}
            )
            .putIn(disposables)
    }

    private fun listenFilters() {
        leClickRepository.filterSubject
            .observeOnMainThread()
            .subscribe(
                ::onFiltersChange,
                {}
            )
            .putIn(disposables)
    }

    private fun onFiltersChange(data: Set<Pair<Long, Long>>) {
        // Only the second value of each pair is sent. For example, {(1,5),(2,7)} becomes "5,7",
        // and an empty set becomes "".
        val amenities = data.joinToString(",") { pair -> pair.second.toString() }

        updateRequest.savedFilters = amenities
        // Clearing the cursor turns the next result into a first page.
        updateRequest.lastElementId = null

        updateRequestSubject.onNext(updateRequest)

        viewState.showFilterCounter(data.size)
    }

    fun processFilterClick() {
        analyticsManager.logLeClickClickFilter()
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(LeClickFilterFragment.newInstance()))
    }

    fun processBannerClick() {
        // Navigation needs both a link and its type; if either is missing, the click does nothing.
        val link = banner?.link ?: return
        val type = link.type ?: return

        viewState.makeNavigationAction(
            MainNavigationAction.OpenByLink(
                type,
                link.objectId,
                link.symname,
                link.url
            )
        )
    }

    fun processQueryChange(query: String) {
        viewState.showClearAvailability(query.isNotBlank())

        updateRequest.query = query
        updateRequest.lastElementId = null

        updateRequestSubject.onNext(updateRequest)
    }

    fun processOverScroll() {
        // The paging cursor is the objectId of the last loaded item. An empty list yields null, so
        // nothing is requested.
        val lastElementId = data.lastOrNull()?.objectId

        if (hasMoreItems && lastElementId != null) {
            updateRequest.lastElementId = lastElementId

            updateRequestSubject.onNext(updateRequest)
        }
    }

    fun onCategoryClick(position: Int) {
        // Positions outside the list are ignored.
        val item = data.getOrNull(position) ?: return

        analyticsManager.logLeClickClickCategory(item.objectId)

        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                LeClickRestaurantsFragment.newInstance(
                    item.objectId,
                    item.categoryName
                )
            )
        )
    }

    fun onRestaurantClick(position: Int) {
        val item = data.getOrNull(position) ?: return

        analyticsManager.logLeClickClickRestauraunt(item.objectId)

        viewState.makeNavigationAction(MainNavigationAction.PushFragment(LeClickCardFragment.newInstance(item.objectId)))
    }

    fun processMapClick() {
        analyticsManager.logLeClickClickGeo()
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(LeClickMapFragment.newInstance()))
    }

    fun logSearchClick() {
        analyticsManager.logLeClickCLickSearch()
    }

    fun processEmptyActionClick() {
        // Emptying filterSubject also reaches onFiltersChange through listenFilters, which pushes
        // a second request. switchMap keeps only the latest of the two.
        updateRequest.reset()

        leClickRepository.filterSubject.onNext(mutableSetOf())

        updateRequestSubject.onNext(updateRequest)

        viewState.resetSearch()
        viewState.showClearAvailability(false)
    }
}
