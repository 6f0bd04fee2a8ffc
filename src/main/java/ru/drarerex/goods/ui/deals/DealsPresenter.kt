/*
 * Holds a category's deal list and loads it page by page from the goods repository, using the last
 * received deal id as the cursor for the next page. A reload clears the cursor and replaces the
 * list, while further loads append to it. Results and loading states go to the view through Moxy's
 * viewState. The isLoading flag keeps at most one request in flight.
 */
package ru.drarerex.goods.ui.deals

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsDeal
import ru.drarerex.core.model.network.GoodsDeals
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class DealsPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
    private val offersRouter: IOffersRouter,
) : BaseMvpPresenter<IDealsFragment>() {

    private val deals = mutableListOf<GoodsDeal>()
    private var isLoading = false
    /**
     * Cursor for the next page. Null means either that no page has loaded yet or that the server
     * signalled there are no more deals.
     */
    private var lastElementId: Long? = null
    var categoryId: Long = -1L

    private fun loadDeals(isReload: Boolean) {
        // Loading a further page needs a cursor, so while lastElementId is null only a reload may
        // start.
        if (isLoading || !isReload && lastElementId == null) {
            return
        }

        isLoading = true
        if (isReload) {
            // After a failed reload the cursor stays null, so paging stays halted until a retry
            // succeeds.
            lastElementId = null
        }

        viewState.showDealsLoadingState(LoadingState.LOADING, isReload, null)
        goodsRepository.getDeals(categoryId, lastElementId = lastElementId)
            .observeOnMainThread()
            .subscribe(
                { response -> onDealsLoadingSuccess(response, isReload) },
                { throwable -> onDealsLoadingError(throwable, isReload) }
            )
            .putIn(disposables)
    }

    private fun onDealsLoadingError(throwable: Throwable, isReload: Boolean) {
        // Only ClientException messages reach the user. Other failures pass null, so the view
        // falls back to a generic connection text.
        val errorMessage = if (throwable is ClientException) throwable.message else null
        viewState.showDealsLoadingState(LoadingState.ERROR, isReload, errorMessage)
        isLoading = false
    }

    private fun onDealsLoadingSuccess(response: GoodsDeals, isReload: Boolean) {
        viewState.showDealsLoadingState(LoadingState.NONE, isReload, null)

        val newDeals = response.elements ?: emptyList()
        if (isReload) {
            deals.replaceWith(newDeals)
        } else {
            deals.addAll(newDeals)
        }
        // A missing hasMore counts as more. The cursor also becomes null if the page came back
        // empty, which stops further paging. For example, hasMore true with a page ending at id 42
        // gives cursor 42.
        lastElementId = if (response.hasMore != false) newDeals.lastOrNull()?.id else null
        viewState.showDeals(deals, response.metadata)

        isLoading = false
    }

    fun processLoadMore(isInitial: Boolean) {
        // An initial request while deals are already held does nothing, so attaching a new view
        // does not refetch.
        if (!isInitial || deals.isEmpty()) {
            loadDeals(isInitial)
        }
    }

    fun processDealClick(position: Int) {
        // getOrNull absorbs positions outside the list, including -1 from an unbound row.
        val deal = deals.getOrNull(position)

        if (deal != null) {
            val dealId = deal.id
            analyticsManager.logEvent(
                action = "click",
                category = "deal",
                label = dealId.toString(),
                screen = "cashback_category"
            )
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getDealDetailsFragment(dealId))
            )
        }
    }

    fun processRetry() {
        loadDeals(true)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "cashback_category", categoryId.toString())
    }
}
