/*
 * Runs a goods search screen. Typed queries and paging requests go into one subject, where they
 * are filtered, debounced by reason and run through switchMapSingle, so only the latest result
 * reaches onSearchResult on the main thread. A successful result either replaces or extends the
 * shared products list and updates searchId and lastElementId, which the next paging request reads
 * back. Favourite changes and like clicks update the same list by id or position. A PublishSubject
 * drops items sent before anything subscribes, so requests made before onFirstViewAttach are lost.
 */
package ru.drarerex.goods.ui.search

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsSearch
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.model.SearchRequest
import ru.drarerex.goods.model.SearchRequestReason
import ru.drarerex.goods.ui.card.GoodsCardFragment

internal class SearchPresenter(
    private val searchRepository: ISearchRepository,
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ISearchFragment>() {

    private val searchRequestsSubject = PublishSubject.create<SearchRequest>()

    private var query = ""
    /**
     * Set only by a first-page result and sent back with each later page. Reset to null on every
     * query change.
     */
    private var searchId: Long? = null
    private var microAlert: GoodsFavouriteAlert? = null
    /**
     * Id of the last product in the latest page. It is null when the server reports no more pages
     * or nothing is loaded, and null stops processLoadMore.
     */
    private var lastElementId: Long? = null
    /**
     * Lets distinctUntilChanged pass a request equal to the previous one after an error. It is
     * cleared as soon as any request passes.
     */
    private var searchFailed = false
    private val products = mutableListOf<GoodsListProduct>()

    private fun listenFavourites() {
        goodsRepository.getFavouritesSubject()
            .observeOnMainThread()
            .subscribe(::onFavouriteChanged)
            .putIn(disposables)
    }

    private fun listenSearchRequests() {
        searchRequestsSubject
            // a request may be sent again after it failed
            .distinctUntilChanged { previous, current -> previous == current && !searchFailed }
            .doOnNext { searchFailed = false }
            // typed queries are delayed, paging requests pass at once
            .debounce {
                // Each typed item restarts a 1000 ms timer, so typing "a" then "ab" within a
                // second searches only "ab". A paging item gets an empty Observable, which
                // completes at once and lets the item through without delay.
                when (it.reason) {
                    SearchRequestReason.BY_QUERY -> Observable.timer(INPUT_DELAY, TimeUnit.MILLISECONDS)
                    else -> Observable.empty()
                }
            }
            // only the latest request's result is delivered
            .switchMapSingle {
                // Errors become Response.Error, so the chain keeps running; an onError would end
                // the subscription. The request is paired with its result so onSearchSuccess can
                // tell a first page from a later one.
                searchRepository
                    .searchGoodsProducts(it.query, it.lastElementId, it.searchId)
                    .map<Response<Pair<SearchRequest, GoodsSearch>>> { search ->
                        Response.Success(it to search)
                    }
                    .onErrorReturn { error ->
                        Response.Error(error)
                    }
            }
            .observeOnMainThread()
            .subscribe(::onSearchResult)
            .putIn(disposables)
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        // Ids that are not in the current list are ignored.
        val index = products.indexOfFirst { it.id == result.first }
        if (index != -1) {
            products.getOrNull(index)?.favourited = result.second
            viewState.showFavouriteChanged(index)
        }
    }

    /**
     * Only a ClientException passes its message; other errors show with a null message.
     */
    private fun onSearchError(error: Throwable) {
        viewState.showError(
            message = if (error is ClientException) error.message else null
        )
    }

    private fun onSearchSuccess(request: SearchRequest, result: GoodsSearch) {
        // A request without lastElementId is a first page, so it replaces the list and takes the
        // new searchId.
        val needReset = request.lastElementId == null
        val newProducts = result.elements.orEmpty()

        if (needReset) {
            products.replaceWith(newProducts)
            searchId = result.searchId
        } else {
            products.addAll(newProducts)
        }

        // If hasMore is false, this gives null and paging stops. If hasMore is true or null, it
        // gives the last new product's id, and an empty page also gives null.
        lastElementId = if (result.hasMore?.not() == true) null else newProducts.lastOrNull()?.id

        viewState.showProducts(products, needReset, result.empty)
    }

    private fun onSearchResult(response: Response<Pair<SearchRequest, GoodsSearch>>) {
        when (response) {
            is Response.Success -> onSearchSuccess(response.body.first, response.body.second)
            is Response.Error -> {
                // The next equal request passes the distinct filter.
                searchFailed = true
                onSearchError(response.throwable)
            }
        }
    }

    override fun onFirstViewAttach() {
        listenSearchRequests()
        listenFavourites()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "search")
    }

    fun processQueryChange(query: String) {
        viewState.showClearAvailability(query.isNotEmpty())

        this.query = query
        // Until the new query's result arrives, processLoadMore sends nothing.
        lastElementId = null
        searchId = null

        searchRequestsSubject.onNext(SearchRequest(SearchRequestReason.BY_QUERY, query, null, null))
    }

    fun processLoadMore(isInitial: Boolean) {
        // Initial calls send nothing. Paging runs only while lastElementId is known.
        if (!isInitial) {
            lastElementId?.let {
                searchRequestsSubject.onNext(SearchRequest(SearchRequestReason.BY_PAGING, query, it, searchId))
            }
        }
    }

    fun processLikeClick(position: Int) {
        // A null favourited counts as false, so the click sets it to true. microAlert is stored
        // before the success callback shows it, and failures reuse onSearchError.
        products.getOrNull(position)?.let {
            goodsRepository
                .setFavourited(it.id, it.favourited != true)
                .doOnSuccess { favorite -> microAlert = favorite.microalert }
                .observeOnMainThread()
                .subscribe({
                    viewState?.showMicroAlert(microAlert)
                }, ::onSearchError)
                .putIn(disposables)
        }
    }

    fun processProductClick(position: Int) {
        products.getOrNull(position)?.let {
            val productId = it.id

            // The click is logged only once a first page has supplied a searchId.
            searchId?.let { searchId ->
                analyticsManager.logSearchClickEvent(searchId, productId, "goods")
            }

            val nextFragment = GoodsCardFragment.newInstance(productId)
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(nextFragment))
        }
    }

    fun processMicroAlertClick() {
        // Navigates only when the last micro alert has a button with a linkType.
        microAlert?.button?.linkType?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(it, null, null, null))
        }
    }

    companion object {

        private const val INPUT_DELAY = 1000L
    }
}
