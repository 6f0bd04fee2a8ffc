/*
 * Loads the user's shop orders page by page and turns them into a list of order cards with a date
 * header before each new purchase day. Every load (first attach, refresh, retry, paging) is pushed
 * into one PublishSubject. The subject's pipeline shows a loading state on the main thread,
 * fetches on the IO scheduler and returns the result to the main thread. Because it uses
 * switchMapSingle, a newer request drops the result of one still in flight. onFirstViewAttach must
 * subscribe the pipeline before any request is emitted, since a PublishSubject does not replay
 * earlier values.
 */
package ru.drarerex.market.ui.orders

import java.util.Calendar
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.Order
import ru.drarerex.core.model.network.Orders
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.model.OrdersItem
import ru.drarerex.market.model.OrdersUpdate
import ru.drarerex.market.model.OrdersUpdateReason
import ru.drarerex.market.model.OrdersUpdateRequest
import ru.drarerex.market.ui.orders.order.OrderFragment

class OrdersPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IOrdersFragment>() {

    /**
     * When set before the first attach, this order is opened right after the initial load request
     * is sent.
     */
    var orderId: Long? = null

    private val updateRequestsSubject = PublishSubject.create<OrdersUpdateRequest>()

    /**
     * The list shown by the view and indexed by processOrderClick; it is changed only in
     * onUpdateSuccess, on the main thread.
     */
    private val items = mutableListOf<OrdersItem>()

    /**
     * Paging cursor; null means no further page is known, so processLoadMore sends nothing.
     */
    private var lastElementId: Long? = null
    /**
     * Day of the last date header in items; it is sent with the next page request so that page
     * does not repeat a header for the same day.
     */
    private var lastPurchaseDate: Calendar? = null

    private fun listenUpdateRequests() {
        // The comparer looks only at the previous request, so init, refresh and retry always pass,
        // even when they repeat.
        updateRequestsSubject
            // Repeated paging requests for the same page are skipped
            .distinctUntilChanged { lhs, rhs ->
                lhs.reason == OrdersUpdateReason.BY_PAGING && rhs.reason == OrdersUpdateReason.BY_PAGING && lhs == rhs
            }
            .observeOnMainThread()
            .doOnNext { request ->
                viewState.showOrdersLoadingState(
                    LoadingState.LOADING,
                    request.lastElementId == null,
                    items.isEmpty(),
                    null
                )
            }
            .observeOnIo()
            .switchMapSingle { request ->
                shopRepository.getOrders(
                    lastElementId = request.lastElementId
                ).map<Pair<OrdersUpdateRequest, Response<OrdersUpdate>>> {
                    // The request is paired with its result so the handler knows whether to
                    // replace or append. The page's headers continue from the request's saved
                    // date.
                    request to Response.Success(
                        body = it.toResult(request.lastPurchaseDate)
                    )
                }
                    .onErrorReturn {
                        // A failure becomes a value instead of an error, so one failed load does
                        // not end the subscription to the subject.
                        request to Response.Error(it)
                    }
            }
            .observeOnMainThread()
            .subscribe {
                onUpdateResult(it)
            }
            .putIn(disposables)
    }

    private fun onUpdateResult(result: Pair<OrdersUpdateRequest, Response<OrdersUpdate>>) {
        when (val update = result.second) {
            is Response.Success -> onUpdateSuccess(result.first, update.body)
            is Response.Error -> onUpdateError(result.first, update.throwable)
        }
    }

    private fun onUpdateError(request: OrdersUpdateRequest, throwable: Throwable) {
        // Only ClientException messages reach the view; any other error passes null.
        val errorMessage = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }

        viewState.showOrdersLoadingState(
            LoadingState.ERROR,
            request.lastElementId == null,
            items.isEmpty(),
            errorMessage
        )
    }

    private fun onUpdateSuccess(request: OrdersUpdateRequest, update: OrdersUpdate) {
        // A request without a cursor (init, refresh or retry) reloads from the start and replaces
        // the list.
        val replace = request.lastElementId == null
        if (replace) {
            items.replaceWith(update.items)
        } else {
            items.addAll(update.items)
        }

        // The cursor is the id of this page's last order card. If a page claims more but has no
        // cards, the cursor becomes null and paging stops.
        lastElementId = if (update.hasMore) {
            (update.items.findLast { it is OrdersItem.OrderCard } as? OrdersItem.OrderCard)?.item?.id
        } else {
            null
        }
        // The date is taken from the whole list, so an empty page keeps the earlier header's date;
        // it is null when there is no header or the header has no date.
        lastPurchaseDate = (items.findLast { it is OrdersItem.Date } as? OrdersItem.Date)?.item

        viewState.showOrders(items)
        viewState.showOrdersLoadingState(
            LoadingState.NONE,
            replace,
            items.isEmpty(),
            null
        )
    }

    private fun openOrder(orderId: Long) {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                OrderFragment.newInstance(orderId)
            )
        )
    }

    // A date header is inserted whenever the purchase day differs from the previous order's day
    private fun List<Order>.toItems(
        initialPurchaseDate: Calendar?,
    ): List<OrdersItem> {
        val items = mutableListOf<OrdersItem>()
        var purchaseDate = initialPurchaseDate
        // For example, orders on March 5, March 5 and March 6, with no initial date, give Date(5),
        // card, card, Date(6), card. An order whose date is missing or unparsable gets a
        // Date(null) header, and the next order then always gets a header too.
        forEach { order ->
            val nextPurchaseDate = order.purchasedAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.let {
                Calendar.getInstance().apply { time = it }
            }

            val previousPurchaseDate = purchaseDate
            // Both year and day of year are compared, so the same day in different years still
            // gets a new header.
            val shouldAddDate = previousPurchaseDate == null ||
                nextPurchaseDate == null ||
                !previousPurchaseDate.isSameValue(nextPurchaseDate, Calendar.YEAR) ||
                !previousPurchaseDate.isSameValue(nextPurchaseDate, Calendar.DAY_OF_YEAR)
            if (shouldAddDate) {
                items.add(OrdersItem.Date(nextPurchaseDate))
            }
            items.add(OrdersItem.OrderCard(order))

            purchaseDate = nextPurchaseDate
        }
        return items
    }

    /**
     * A missing hasMore counts as more pages, and missing elements give an empty list.
     */
    private fun Orders.toResult(initialPurchaseDate: Calendar?): OrdersUpdate {
        return OrdersUpdate(
            items = elements?.toItems(initialPurchaseDate).orEmpty(),
            hasMore = hasMore != false
        )
    }

    fun loadIntro() {
        viewState.makeNavigationAction(
            MainNavigationAction.OpenIntro(IntroScreen.ORDERS)
        )
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "shop_orders"
        )
    }

    override fun onFirstViewAttach() {
        listenUpdateRequests()
        updateRequestsSubject.onNext(
            OrdersUpdateRequest(
                reason = OrdersUpdateReason.BY_INIT,
                lastElementId = null,
                lastPurchaseDate = null
            )
        )

        orderId?.let {
            openOrder(it)
        }
    }

    fun processLoadMore(isInitial: Boolean) {
        // An initial call never pages; the first page comes from onFirstViewAttach.
        if (!isInitial && lastElementId != null) {
            updateRequestsSubject.onNext(
                OrdersUpdateRequest(
                    reason = OrdersUpdateReason.BY_PAGING,
                    lastElementId = lastElementId,
                    lastPurchaseDate = lastPurchaseDate
                )
            )
        }
    }

    /**
     * Positions outside the list, and date headers, are ignored.
     */
    fun processOrderClick(position: Int) {
        (items.getOrNull(position) as? OrdersItem.OrderCard)?.item?.let {
            val orderId = it.id
            analyticsManager.logEvent(
                action = "click",
                category = "order",
                label = orderId.toString(),
                screen = "shop_orders"
            )
            openOrder(orderId)
        }
    }

    /**
     * Refresh drops the cursor and saved date, so the first page replaces the list.
     */
    fun processRefresh() {
        updateRequestsSubject.onNext(
            OrdersUpdateRequest(
                reason = OrdersUpdateReason.BY_REFRESH,
                lastElementId = null,
                lastPurchaseDate = null
            )
        )
    }

    /**
     * Retry always reloads from the first page, even when the failed request was for a later page.
     */
    fun processRetryClick() {
        updateRequestsSubject.onNext(
            OrdersUpdateRequest(
                reason = OrdersUpdateReason.BY_RETRY,
                lastElementId = null,
                lastPurchaseDate = null
            )
        )
    }
}
