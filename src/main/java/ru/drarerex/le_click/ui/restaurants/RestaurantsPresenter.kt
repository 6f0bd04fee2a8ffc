/*
 * Drives a restaurant list screen: filter changes, query edits and paging each become an update
 * request pushed into one subject. The pipeline on that subject drops repeats, holds query edits
 * back for a second, runs the latest repository load and delivers the request with its result on
 * the main thread. The presenter holds the current filters, query, paging cursor, search id and
 * accumulated list, and each success updates them. onFirstViewAttach must subscribe to the subject
 * before any request is pushed, since a PublishSubject does not replay earlier items.
 */
package ru.drarerex.le_click.ui.restaurants

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core.model.network.LeClickRestaurants
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.le_click.model.LeClickUpdateReason
import ru.drarerex.le_click.model.LeClickUpdateRequest
import ru.drarerex.le_click.ui.card.LeClickCardFragment
import ru.drarerex.le_click.ui.filters_modal.LeClickFiltersDialogFragment
import ru.drarerex.le_click.ui.le_click.LeClickFragment
import ru.drarerex.le_click.ui.map.MapFragment

class RestaurantsPresenter(
    private val leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IRestaurantsFragment>() {

    /**
     * Read when each load runs rather than stored in the request, and also passed to the map
     * screen.
     */
    var categoryId: Long? = null

    private var filters: String? = null
    private var query: String = ""

    /**
     * Paging cursor: null makes the next load an initial one that replaces the list; after a
     * success it holds the last loaded id while more pages may exist.
     */
    private var lastElementId: Long? = null
    /**
     * Taken only from initial results, then reused for paging requests and search click analytics.
     */
    private var searchId: Long? = null

    private val restaurants = mutableListOf<LeClickRestaurant>()

    private val updateRequestsSubject = PublishSubject.create<LeClickUpdateRequest>()

    /**
     * Set by a failed load so the duplicate check lets the same request through once more.
     */
    private var lastLoadFailed = false

    override fun onFirstViewAttach() {
        // Subscribes to requests before filters, so a request emitted by onFilters during its
        // subscription still reaches the pipeline.
        listenUpdateRequests()
        listenFilters()
    }

    private fun listenUpdateRequests() {
        // Requests equal to the previous one are dropped before any load starts, unless that load
        // failed: the next request then passes once, as a retry.
        updateRequestsSubject
            .distinctUntilChanged { previous, next ->
                (previous == next && !lastLoadFailed).also { lastLoadFailed = false }
            }
            // Query changes are debounced, other requests pass through at once
            .debounce {
                // A query request is emitted only after 1000 ms with no newer request. Any other
                // request passes at once, since the empty selector completes immediately.
                if (it.reason == LeClickUpdateReason.BY_QUERY) {
                    Observable.timer(1000L, TimeUnit.MILLISECONDS)
                } else {
                    Observable.empty()
                }
            }
            .switchMapSingle {
                // switchMapSingle drops the result of an in-flight load when a newer request
                // arrives. Errors become Response.Error, so the subscription survives a failed
                // load. The request is paired with its response so the handler knows whether it
                // was initial.
                leClickRepository
                    .getRestaurants(
                        it.filters.orEmpty(),
                        it.query,
                        it.lastElementId,
                        it.searchId,
                        categoryId
                    )
                    .map<Response<LeClickRestaurants>> { result -> Response.Success(result) }
                    .onErrorReturn { e -> Response.Error(e) }
                    .map { response -> Pair(it, response) }
            }
            .observeOnMainThread()
            .subscribe(this::onUpdateResult)
            .putIn(disposables)
    }

    private fun listenFilters() {
        leClickRepository
            .getFiltersSubject()
            .observeOnMainThread()
            .subscribe(this::onFilters)
            .putIn(disposables)
    }

    fun processFilterClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "filter",
            screen = "le_click_restaurants"
        )

        viewState.showDialog(
            LeClickFiltersDialogFragment.newInstance()
        )
    }

    fun processEmptyActionClick() {
        viewState.cancelSearch()

        viewState.makeNavigationAction(
            MainNavigationAction.ClearTo(
                LeClickFragment::class.java
            )
        )
    }

    /**
     * Joins the second value of each pair: {(1,5),(2,7)} gives "5,7", and an empty set gives an
     * empty string. The cursor and search id are cleared so the request loads from the start.
     */
    internal fun onFilters(pairSet: Set<Pair<Long, Long>>) {
        viewState.showFiltersCount(pairSet.size)

        this.filters = pairSet.joinToString(",") { it.second.toString() }

        lastElementId = null
        searchId = null

        updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_FILTERS, filters, query, lastElementId, searchId))
    }

    /**
     * Clears the cursor so the result replaces the list. The debounce stops each keystroke from
     * starting its own load.
     */
    fun processQueryChange(input: String) {
        viewState.showQueryClearAvailability(input.isNotBlank())

        this.query = input

        lastElementId = null
        searchId = null

        updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_QUERY, filters, this.query, lastElementId, searchId))
    }

    fun processQueryFocusChanded(isFocused: Boolean) {
        if (isFocused) {
            analyticsManager.logEvent(
                "click",
                "string",
                "search",
                screen = "le_click_restaurants"
            )
        }

        viewState.showSearchCancelAvailablity(isFocused)
    }

    fun processSearchCancelClick() {
        viewState.cancelSearch()
    }

    /**
     * Initial calls are ignored because the first page comes from filter and query requests. A
     * null cursor means no further page is expected.
     */
    fun processLoadMore(isInitial: Boolean) {
        if (!isInitial && lastElementId != null) {
            updateRequestsSubject.onNext(LeClickUpdateRequest(LeClickUpdateReason.BY_PAGING, filters, query, lastElementId, searchId))
        }
    }

    /**
     * A position outside the current list does nothing.
     */
    fun processRestaurantClick(position: Int) {
        restaurants.getOrNull(position)?.apply {
            // Qualified to read the presenter's searchId inside the restaurant's apply block. The
            // search click event is only logged after a search id was received.
            this@RestaurantsPresenter.searchId?.let {
                analyticsManager.logSearchClickEvent(
                    searchId = it,
                    objectId = id,
                    objectType = "restaurant"
                )
            }

            analyticsManager.logEvent(
                "click",
                "rest",
                screen = "le_click_restaurants",
                value = id.toString()
            )

            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    LeClickCardFragment.newInstance(id)
                )
            )
        }
    }

    fun processLocationClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "geoposition",
            screen = "le_click_restaurants"
        )

        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                MapFragment.newInstance(categoryId)
            )
        )
    }

    internal fun onUpdateResult(result: Pair<LeClickUpdateRequest, Response<LeClickRestaurants>>) {
        when (val response = result.second) {
            is Response.Success -> onUpdateSuccess(result.first, response.body)
            is Response.Error -> onUpdateError(result.first, response.throwable)
        }
    }

    private fun onUpdateSuccess(request: LeClickUpdateRequest, result: LeClickRestaurants) {
        viewState?.showCategory(result.metadata?.category)

        // Decided by the request, not current state, so a late paging result still appends.
        val initial = request.lastElementId == null
        val newRestaurants = result.elements ?: emptyList()

        if (initial) {
            restaurants.replaceWith(newRestaurants)

            searchId = result.searchId
        } else {
            restaurants.addAll(newRestaurants)
        }

        // A null hasMore counts as more. If hasMore is false, or the page is empty, the cursor
        // becomes null and processLoadMore stops requesting.
        lastElementId = if (result.hasMore != false) {
            newRestaurants.lastOrNull()?.id
        } else {
            null
        }

        viewState.showRestaurants(restaurants, initial, result.empty)
    }

    private fun onUpdateError(request: LeClickUpdateRequest, throwable: Throwable) {
        lastLoadFailed = true
        // Only a ClientException's message is shown; any other error passes null.
        viewState.showError(throwable.let { (it as? ClientException)?.message })
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "le_click_restaurants")
    }
}
