/*
 * Keeps a cursor-paged list of favourite products and feeds it to the favourites view. Pages are
 * requested from the repository using the id of the last held product as the cursor, and each page
 * either replaces or extends the list. The repository's favourites stream is watched from the
 * first view attach: an unfavourited product is removed locally, and any other change only marks
 * the list for reload. Every subscription goes into the base presenter's disposables.
 */
package ru.drarerex.goods.ui.favorites

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.GoodsFavoriteItems
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class GoodsFavoritesPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IGoodsFavoritesFragment>() {

    /**
     * Paging cursor holding the id of the last held product; null requests the first page.
     */
    private var lastElementId: Long? = null
    private var hasMore = false
    private val products = mutableListOf<GoodsListProduct>()
    /**
     * Starts true so the first reload goes through; any completed load clears it, and an unapplied
     * favourite change sets it again.
     */
    private var needReload = true

    private fun handleError(throwable: Throwable) {
        viewState.showError((throwable as? ClientException)?.message)
    }

    private fun listenFavourites() {
        val disposable = goodsRepository.getFavouritesSubject().observeOnMainThread()
            .subscribe(
                { onFavouriteChanged(it) },
                {
                    // errors of the favourites stream are ignored
                })
        disposable.putIn(disposables)
    }

    /**
     * The pair is product id and new favourite flag. With ids [5, 7, 9] and (7, false), index 1 is
     * removed and the view is told position 1; (3, true) or any added favourite only sets
     * needReload.
     */
    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        var removingProductIndex: Int? = products.indexOfFirst { it.id == result.first }
            .takeIf { it != -1 }

        if (removingProductIndex != null && (result.second != true)) {
            products.removeAt(removingProductIndex)

            // The cursor is recomputed because the removed item may have been last: removing 9
            // from [5, 7, 9] moves it to 7, and an emptied list sets it to null.
            val lastProduct = products.lastOrNull()
            lastElementId = lastProduct?.id

            viewState?.showFavouriteRemoved(removingProductIndex)
        } else {
            needReload = true
        }
    }

    private fun onFavouritesLoaded(result: GoodsFavoriteItems, isReload: Boolean) {
        needReload = false
        val favouriteProducts = result.elements.orEmpty()

        if (isReload) {
            products.replaceWith(favouriteProducts)
        } else {
            products.addAll(favouriteProducts)
        }

        lastElementId = products.lastOrNull()?.id
        // A null hasMore is treated as more pages available.
        hasMore = result.hasMore != false

        // The whole accumulated list is sent, not only the newly loaded page.
        viewState?.showFavourites(products, isReload, result.empty)
    }

    override fun onFirstViewAttach() {
        listenFavourites()
    }

    fun loadFavourites(isReload: Boolean = true) {
        // A next-page call is dropped when no pages remain, and a reload is dropped unless
        // needReload is set, so repeated reloads after one load do nothing until a favourite
        // changes.
        if (!isReload && !hasMore || isReload && !needReload) {
            return
        }

        if (isReload) {
            // Clearing the cursor makes a reload start again from the first page.
            lastElementId = null
        }

        val disposable = goodsRepository.getFavourites(
            lastElementId = lastElementId
        ).observeOnMainThread().subscribe(
            { onFavouritesLoaded(it, isReload) },
            { handleError(it) }
        )
        disposable.putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "cashback_favorites")
    }

    /**
     * Positions outside the current list are ignored.
     */
    fun processProductClick(position: Int) {
        val product = products.getOrNull(position) ?: return
        viewState.openProductCard(product.id)
    }

    /**
     * Only unfavourites; the list itself is updated later when the change arrives through the
     * favourites stream in onFavouriteChanged.
     */
    fun processLikeClick(position: Int) {
        val product = products.getOrNull(position) ?: return

        val disposable = goodsRepository.setFavourited(product.id, false).observeOnMainThread()
            .subscribe(
                {
                    // the removal is reported through the favourites stream
                },
                { handleError(it) }
            )

        disposable.putIn(disposables)
    }

    fun processEmptyActionClick() {
        viewState?.openGoodsDashboard()
    }
}
