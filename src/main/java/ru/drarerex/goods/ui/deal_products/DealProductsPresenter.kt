/*
 * Shows a paged list of cashback goods for one deal and lets the user favourite items, sending
 * every result to the view through viewState. loadProducts fetches one page keyed by
 * lastElementId, and onProductsLoadingSuccess either replaces or extends products and then works
 * out the next cursor. isLoading stops requests from overlapping. The favourites subject is
 * subscribed in onFirstViewAttach and patches matching items in place. processLikeClick does not
 * change a product itself, so item updates arrive only through that subject. All subscriptions go
 * into disposables, and dealId must be set before the first load.
 */
package ru.drarerex.goods.ui.deal_products

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.card.GoodsCardFragment

class DealProductsPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IDealProductsFragment>() {

    /**
     * Stays at -1 until the caller assigns it, and the value is passed unchanged to
     * getGoodsCashbackByDeal.
     */
    var dealId = -1L

    private val products = mutableListOf<GoodsListProduct>()

    /**
     * Paging cursor that holds the id of the last loaded item. It is null before the first load
     * and once paging has ended.
     */
    private var lastElementId: Long? = null
    private var isLoading = false

    /**
     * Kept from the last successful favourite toggle so that processMicroAlertClick can follow its
     * button link.
     */
    private var microAlert: GoodsFavouriteAlert? = null

    override fun onFirstViewAttach() {
        listenFavourites()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "goods_deal")
    }

    fun processMicroAlertClick() {
        microAlert?.button?.linkType?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenBy(it, null, null, null))
        }
    }

    fun processProductClick(position: Int) {
        products.getOrNull(position)?.let {
            val id = it.id
            viewState.makeNavigationAction(MainNavigationAction.PushFragment(GoodsCardFragment.newInstance(id)))
        }
    }

    fun processLoadMore(isInitial: Boolean) {
        // An initial request is dropped once products exist, so re-attaching the view does not
        // refetch. Non-initial calls always reach loadProducts.
        if (!isInitial || products.isEmpty()) {
            loadProducts(isInitial)
        }
    }

    fun processRetry() {
        loadProducts(true)
    }

    fun processLikeClick(position: Int) {
        products.getOrNull(position)?.let {
            // Asks for the inverted state and treats an unknown (null) favourite flag as false.
            goodsRepository.setFavourited(
                productId = it.id,
                favourited = !(it.favourited ?: false),
            ).observeOnMainThread().subscribe(
                ::onFavouriteSettingSuccess,
                ::onFavouriteSettingError,
            ).putIn(disposables)
        }
    }

    private fun loadProducts(isReload: Boolean) {
        if (isLoading) return
        // An append with no cursor ends here: either nothing has loaded yet or the last page
        // reported hasMore == false.
        if (!isReload && lastElementId == null) return

        isLoading = true

        // A reload clears the cursor so that the first page is requested again.
        if (isReload) {
            lastElementId = null
        }

        viewState.showProductsLoadingState(LoadingState.LOADING, isReload, null)

        goodsRepository.getGoodsCashbackByDeal(dealId, lastElementId = lastElementId)
            .observeOnMainThread()
            .subscribe(
                { onProductsLoadingSuccess(it, isReload) },
                { onProductsLoadingError(it, isReload) },
            ).putIn(disposables)
    }

    private fun listenFavourites() {
        goodsRepository.getFavouritesSubject().observeOnMainThread().subscribe(::onFavouriteChanged)
            .putIn(disposables)
    }

    private fun onProductsLoadingSuccess(result: GoodsCashbackDealBlock, isReload: Boolean) {
        viewState.showProductsLoadingState(LoadingState.NONE, isReload, null)

        val list = result.elements ?: emptyList()

        if (isReload) {
            // A reload swaps in the new page, while any other load appends it after the items
            // already held.
            products.replaceWith(list)
        } else {
            products.addAll(list)
        }

        // Only hasMore == false ends paging. A null or true value keeps paging from the last
        // element's id, so a page ending in id 57 makes the next call pass lastElementId = 57. An
        // empty page also yields null, which stops further appends.
        lastElementId = if (result.hasMore == false) null else list.lastOrNull()?.id

        // Passes the presenter's own mutable list, and the view state stores that same reference
        // for replay.
        viewState.showProducts(products)
        isLoading = false
    }

    private fun onProductsLoadingError(throwable: Throwable, isReload: Boolean) {
        viewState.showProductsLoadingState(
            loadingState = LoadingState.ERROR,
            isReload = isReload,
            errorMessage = if (throwable is ClientException) throwable.message else null,
        )
        // The cursor is left untouched, so the same page can be requested again after an error.
        isLoading = false
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        val index = products.indexOfFirst { it.id == result.first }
        if (index != -1) {
            // Changes the shared product object in place and refreshes only that position.
            products[index].favourited = result.second
            viewState.showProductChanged(index)
        }
    }

    private fun onFavouriteSettingSuccess(result: GoodsFavorite) {
        microAlert = result.microalert
        viewState.showMicroAlert(microAlert)
    }

    private fun onFavouriteSettingError(throwable: Throwable) {
        // Only a ClientException message reaches the user; any other error shows with a null
        // message.
        viewState.showActionError((throwable as? ClientException)?.message)
    }
}
