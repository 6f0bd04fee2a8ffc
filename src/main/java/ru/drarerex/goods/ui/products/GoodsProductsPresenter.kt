/*
 * Drives the goods dashboard screen. It loads dashboard blocks page by page from the dashboard
 * repository into one list, and turns clicks by list position into analytics events and navigation
 * commands on the view state. The blocks list is the shared state: loading replaces or extends it,
 * the favourites stream edits its items in place, and every click handler looks up its block by
 * position in it. lastElementId is the paging cursor, and microAlert carries the latest favourite
 * response to a later alert click. Loading and the favourites subscription both start in
 * onFirstViewAttach, and every subscription is added to disposables.
 */
package ru.drarerex.goods.ui.products

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.GoodsFavouriteAlertType
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsDashboardBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsMenu
import ru.drarerex.core.model.network.GoodsMenuLinkType
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.routers.ICashbackRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class GoodsProductsPresenter(
    private val dashboardRepository: IDashboardRepository,
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
    private val cashbackRouter: ICashbackRouter,
) : BaseMvpPresenter<IGoodsProductsFragment>() {

    /**
     * Micro alert from the last successful favourite toggle, read when the user taps the alert; a
     * response without one stores null.
     */
    private var microAlert: GoodsFavouriteAlert? = null
    /**
     * Id of the last loaded block, sent as the paging cursor; null means either start from the
     * first page or no further page exists.
     */
    private var lastElementId: Long? = null
    private val blocks = mutableListOf<GoodsDashboardBlock>()

    override fun onFirstViewAttach() {
        loadData()
        listenFavourites()
    }

    fun loadData(isReload: Boolean = true) {
        // A next-page request with no cursor means the last response said there is nothing more,
        // or nothing has loaded yet, so nothing is fetched.
        if (isReload.not() && lastElementId == null) {
            return
        }

        // A reload clears the cursor so the first page is requested and its result replaces the
        // list instead of extending it.
        if (isReload) {
            lastElementId = null
        }

        dashboardRepository.getGoodsDashboard(lastElementId = lastElementId)
            .observeOnMainThread()
            .subscribe({ result ->
                onDataLoaded(result, isReload)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    private fun onDataLoaded(result: GoodsDashboard, isReload: Boolean) {
        val newBlocks = result.blocks ?: emptyList()
        if (isReload) {
            blocks.replaceWith(newBlocks)
        } else {
            blocks.addAll(newBlocks)
        }
        // A missing hasMore counts as true. Example: new blocks with ids 10, 11 and 12 and hasMore
        // true give cursor 12; an empty page gives null, which stops paging.
        lastElementId = if (result.hasMore != false) {
            newBlocks.lastOrNull()?.id
        } else {
            null
        }

        viewState.showData(result, blocks, isReload)
    }

    private fun listenFavourites() {
        goodsRepository.getFavouritesSubject()
            .observeOnMainThread()
            .subscribe({
                onFavouriteChanged(it)
            }, {
            }).putIn(disposables)
    }

    private fun onFavouriteChanged(result: Pair<Long, Boolean>) {
        // Only the first block holding that product is updated; an id not in the list is ignored
        // and the view is not told.
        val index = blocks.indexOfFirst { it.goodsObject?.id == result.first }.takeIf { it != -1 } ?: return
        blocks.getOrNull(index)?.goodsObject?.favourited = result.second
        viewState.showFavouriteChanged(index)
    }

    fun onMenuItemClick(item: GoodsMenu) {
        when (item.linkType) {
            GoodsMenuLinkType.SCANNED_CHEQUES -> {
                analyticsManager.logGoodsDashboardClickCheques()
                viewState.openCheques()
            }
            GoodsMenuLinkType.SCANNED_GOODS -> {
                analyticsManager.logGoodsDashboardClickHistory()
                viewState.openScanHistory()
            }
            GoodsMenuLinkType.CASHBACK_WEBVIEW -> {
                // A cashback item without a link does nothing.
                item.linkUrl?.let {
                    viewState.openCashback(cashbackRouter.getCashbackFragment(it))
                }
            }
            GoodsMenuLinkType.GOODS_FAVOURITES -> {
                viewState.openFavourites()
            }
            else -> Unit
        }
    }

    fun processLargeBannerClick(position: Int) {
        val block = blocks.getOrNull(position) ?: return
        val banner = block.banners?.getOrNull(0) ?: return
        viewState.openBanner(banner)
    }

    fun processSmallBannerClick(position: Int) {
        val block = blocks.getOrNull(position) ?: return
        val banner = block.banner ?: return
        viewState.openBanner(banner)
    }

    fun processFavouriteClick(position: Int) {
        val block = blocks.getOrNull(position) ?: return
        val product = block.goodsObject ?: return
        analyticsManager.logGoodsDashboardClickLike(product.id)
        // Requests the opposite state; a null favourited counts as not favourited, so it is set to
        // true.
        goodsRepository.setFavourited(
            product.id,
            product.favourited != true
        ).doOnSuccess { microAlert = it.microalert }
            .observeOnMainThread()
            .subscribe({
                // microAlert is stored in doOnSuccess before the switch to the main thread, so it
                // is already set here and may be null.
                viewState.showMicroAlert(microAlert)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun processProductClick(position: Int) {
        val block = blocks.getOrNull(position) ?: return
        val product = block.goodsObject ?: return
        analyticsManager.logGoodsDashboardClickCard(product.id)
        viewState.openProduct(product.id)
    }

    fun processSearchClick() {
        analyticsManager.logGoodsDashboardClickSearch()
        viewState.openSearch()
    }

    fun processMicroAlertClick() {
        when (microAlert?.button?.linkType) {
            GoodsFavouriteAlertType.GOODS_FAVOURITES -> viewState.openFavourites()
            else -> Unit
        }
    }

    /**
     * UnauthorizedException sends the user to the introduction; a ClientException shows its own
     * message, and anything else shows an error with no message.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is UnauthorizedException -> {
                viewState.openIntroduction()
            }
            is ClientException -> {
                viewState.showError(throwable.message)
            }
            else -> {
                viewState.showError(null)
            }
        }
    }

    fun log() {
        analyticsManager.logOpenScreenGoodsProducts()
    }
}
