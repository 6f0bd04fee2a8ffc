/*
 * Runs a restaurant list screen that can be searched, filtered and loaded page by page. Query
 * changes, filter changes, over-scrolling and the empty-state action all change one shared request
 * object and push it into a subject. A single pipeline copies that request, loads restaurants on
 * the IO scheduler, and through switchMapSingle drops any older load still running when a newer
 * one arrives. Each result returns on the main thread paired with the request that produced it.
 * onFirstViewAttach must run before the process methods are called, because a PublishSubject loses
 * any emission made before its subscription exists.
 */
package ru.drarerex.le_click.ui.restaurants

import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.LinkedHashSet
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core.model.network.LeClickRestaurants
import ru.drarerex.core.model.network.Response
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

class LeClickRestaurantsPresenter(
    private val leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ILeClickRestaurantsFragment>() {

    /**
     * Read by each load when it runs rather than copied into the snapshot, and also passed on to
     * the map screen.
     */
    var categoryId: Long? = null

    /**
     * Shown only once, on first attach, so it must be set before the view first attaches.
     */
    var categoryName = ""

    /**
     * Every request emits this same updateRequest instance; it is copied on emission, so a result
     * carries a snapshot of it.
     */
    private val updateRequestSubject = PublishSubject.create<LeClickUpdateRequest>()

    /**
     * Shared mutable state; a null lastElementId marks a first-page request.
     */
    private val updateRequest = LeClickUpdateRequest()

    /**
     * Pages accumulate here, and click positions index into this list.
     */
    private val data = mutableListOf<LeClickRestaurant>()

    /**
     * Starts true, and a missing hasMore in a response also counts as true.
     */
    private var hasMoreItems = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCategoryName(categoryName)
        listenUpdateRequests()
        listenFilters()
    }

    private fun listenUpdateRequests() {
        // The snapshot is taken before the thread switch, so later edits on the main thread cannot
        // alter a load already in flight. onErrorReturn turns a failure into a value, so one
        // failed load does not end the subscription for later requests.
        updateRequestSubject
                .map { it.snapshot() }
                .observeOnIo()
                .switchMapSingle { request ->
                    leClickRepository
                            .getRestaurants(
                                    request.savedFilters,
                                    request.query,
                                    request.lastElementId,
                                    categoryId
                            )
                            .map<Pair<LeClickUpdateRequest, Response<LeClickRestaurants>>> {
                                Pair(request, Response.Success(it))
                            }
                            .onErrorReturn { Pair(request, Response.Error(it)) }
                }
                .observeOnMainThread()
                .subscribe(::onUpdateResult)
                .putIn(disposables)
    }

    /**
     * Copies only the three fields that a load reads.
     */
    private fun LeClickUpdateRequest.snapshot() = LeClickUpdateRequest().also {
        it.savedFilters = savedFilters
        it.query = query
        it.lastElementId = lastElementId
    }

    private fun listenFilters() {
        leClickRepository.filterSubject
                .observeOnMainThread()
                .subscribe(::onFiltersChange, {})
                .putIn(disposables)
    }

    /**
     * For example, pairs {(1,5),(2,7)} produce "5,7", reload from the first page, and set the
     * counter to 2.
     */
    private fun onFiltersChange(pairSet: Set<Pair<Long, Long>>) {
        // Only the selected filter value ids are sent to the server
        updateRequest.savedFilters = pairSet.joinToString(",") { it.second.toString() }
        updateRequest.lastElementId = null
        updateRequestSubject.onNext(updateRequest)
        viewState.showFilterCounter(pairSet.size)
    }

    private fun onUpdateResult(result: Pair<LeClickUpdateRequest, Response<LeClickRestaurants>>) {
        result.apply {
            when (second) {
                is Response.Success -> onUpdateSuccess(first,
                        (second as Response.Success<LeClickRestaurants>).body)
                is Response.Error -> onUpdateError(first,
                        (second as Response.Error<*>).throwable)
            }
        }
    }

    private fun onUpdateSuccess(request: LeClickUpdateRequest, data: LeClickRestaurants) {
        val elements = data.elements
        val empty = data.empty
        hasMoreItems = data.hasMore ?: true
        // Decided from the request that produced this result, not from the current shared state.
        val reload = request.lastElementId == null

        if (reload) {
            this.data.replaceWith(elements)
        } else {
            this.data.addAll(elements)
        }

        viewState.showData(this.data, reload, empty)
    }

    private fun onUpdateError(request: LeClickUpdateRequest, throwable: Throwable) {
        // Only ClientException messages reach the view; any other failure shows a null message.
        val message = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }

        viewState.showError(message)
        // A failed next page keeps the list and lets paging ask for it again, as a delivered page
        // does.
        if (request.lastElementId != null) {
            viewState.showData(data, false, null)
        }
    }

    fun onRestaurantClick(position: Int) {
        // getOrNull ignores positions outside the list.
        data.getOrNull(position)?.let { restaurant ->
            analyticsManager.logLeClickClickRestauraunt(restaurant.id)
            viewState.makeNavigationAction(
                    MainNavigationAction.PushFragment(LeClickCardFragment.newInstance(restaurant.id))
            )
        }
    }

    fun processOverScroll() {
        // Does nothing on an empty list or after the server reports no more items.
        data.lastOrNull()?.id?.let { lastElementId ->
            if (hasMoreItems) {
                updateRequest.lastElementId = lastElementId
                updateRequestSubject.onNext(updateRequest)
            }
        }
    }

    /**
     * A blank query is still sent, and it restarts paging from the first page.
     */
    fun processQueryChange(query: String) {
        viewState.showClearAvailability(query.isNotBlank())
        updateRequest.query = query
        updateRequest.lastElementId = null
        updateRequestSubject.onNext(updateRequest)
    }

    fun processFilterClick() {
        analyticsManager.logLeClickClickFilter()
        viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(LeClickFilterFragment.newInstance())
        )
    }

    fun processMapClick() {
        analyticsManager.logLeClickClickGeo()
        viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(LeClickMapFragment.newInstance(categoryId))
        )
    }

    fun logSearchClick() {
        analyticsManager.logLeClickCLickSearch()
    }

    fun processEmptyActionClick() {
        updateRequest.reset()
        // The empty set also reaches onFiltersChange, which sends its own first-page request;
        // switchMapSingle keeps only the newest load.
        leClickRepository.filterSubject.onNext(LinkedHashSet())
        updateRequestSubject.onNext(updateRequest)
        viewState.clearToLeClick()
    }
}
