/*
 * Runs the goods search screen. Query changes and over-scroll requests go through a debounced
 * subject to the search repository, and results are merged into a local product list that the view
 * is told to show. Each result carries the params that produced it, so onSearchSuccess can tell
 * whether to replace the list or append a page, and it stores the last id for the next page.
 * Favourite changes from the goods repository update the matching product in place. Both streams
 * are subscribed once, on first attach; emissions from the processing methods reach the search
 * pipeline only after that.
 */
package ru.drarerex.goods.ui.search

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.GoodsFavouriteAlertType
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsSearch
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.model.GoodsSearchParams

class GoodsSearchPresenter(
    private val searchRepository: ISearchRepository,
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IGoodsSearchFragment>() {

    private val searchSubject = PublishSubject.create<GoodsSearchParams>()
    private val products = mutableListOf<GoodsDashboardBlockProduct>()

    private var query = ""
    // Id of the last loaded product, null when there is nothing more to load
    private var lastElementId: Long? = null
    private var microAlert: GoodsFavouriteAlert? = null

    override fun onFirstViewAttach() {
        listenQuery()
        listenFavourites()
    }

    private fun listenQuery() {
        // Waits for 300 ms without a new value before searching. switchMapSingle drops a pending
        // request when newer params arrive, so a stale page cannot land after a fresh query.
        // Errors become Response.Error so the stream keeps running after a failed request.
        searchSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle { params ->
                searchRepository.searchGoodsProducts(params.query, params.elementId)
                    .map { Response.Success(Pair(params, it)) as Response<Pair<GoodsSearchParams, GoodsSearch>> }
                    .onErrorReturn { Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe(::onSearchResult, {})
            .putIn(disposables)
    }

    private fun onSearchResult(response: Response<Pair<GoodsSearchParams, GoodsSearch>>) {
        when (response) {
            is Response.Success -> {
                onSearchSuccess(response.body.first, response.body.second)
            }
            is Response.Error -> {
                handleError(response.throwable)
            }
        }
    }

    private fun onSearchSuccess(params: GoodsSearchParams, result: GoodsSearch) {
        // A null elementId marks a first page, as sent by processQueryChange; over-scroll sends
        // the last id, so its page is appended.
        val isReload = params.elementId == null
        val elements = result.elements.orEmpty()

        if (isReload) {
            products.replaceWith(elements)
        } else {
            products.addAll(elements)
        }

        // Only hasMore == false ends paging; null or true keeps it open with this page's last id,
        // and an empty page also gives null through lastOrNull.
        lastElementId = if (result.hasMore == false) {
            null
        } else {
            elements.lastOrNull()?.id
        }

        viewState.showProducts(products, isReload, result.empty)
    }

    private fun listenFavourites() {
        goodsRepository.getFavouritesSubject()
            .observeOnMainThread()
            .subscribe(::onFavouriteChanged, {})
            .putIn(disposables)
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        // Ids not in the current list are ignored; position is the list index the view must
        // refresh.
        val position = products.indexOfFirst { it.id == result.first }.takeIf { it != -1 } ?: return

        products.getOrNull(position)?.favourited = result.second

        viewState.showFavouriteChanged(position)
    }

    fun processQueryChange(query: String) {
        viewState.showClearAvailability(query.isNotEmpty())

        this.query = query
        // Clearing the id stops over-scroll from asking for a next page of the old query until the
        // new first page sets it again.
        lastElementId = null

        searchSubject.onNext(GoodsSearchParams(query, null))
    }

    fun processOverScroll() {
        // No request when paging has ended or no page has loaded yet.
        val elementId = lastElementId ?: return

        searchSubject.onNext(GoodsSearchParams(query, elementId))
    }

    fun processProductClick(position: Int) {
        val productId = products.getOrNull(position)?.id ?: return

        viewState.openProductCard(productId)
    }

    fun processLikeClick(position: Int) {
        val product = products.getOrNull(position) ?: return
        val productId = product.id

        // Sends the toggled value, so null counts as not favourited and becomes true. The alert is
        // stored before it is shown so processMicroAlertClick can later read its button link.
        goodsRepository.setFavourited(productId, product.favourited != true)
            .doOnSuccess { this.microAlert = it.microalert }
            .observeOnMainThread()
            .subscribe({ viewState?.showMicroAlert(this.microAlert) }, ::handleError)
            .putIn(disposables)
    }

    fun processMicroAlertClick() {
        val link = microAlert?.button?.linkType

        if (link == GoodsFavouriteAlertType.GOODS_FAVOURITES) {
            viewState?.openFavourites()
        }
    }

    fun log() {
        analyticsManager.logOpenScreenGoodsSearch()
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages are shown; any other error gives the view a null message.
        val message = (throwable as? ClientException)?.message

        viewState.showError(message)
    }

}
