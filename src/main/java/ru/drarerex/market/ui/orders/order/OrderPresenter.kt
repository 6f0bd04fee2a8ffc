/*
 * Shows one order's details on the screen. When the view first attaches, it loads the order for
 * `orderId` and keeps it so the coupon handlers can read it later. Button links lead to a
 * booking-cancel confirmation, the browser, or in-app navigation. A booking is cancelled only
 * after confirmation. Each stream is observed on the main thread and added to `disposables`.
 */
package ru.drarerex.market.ui.orders.order

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancel
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.OrderDetails
import ru.drarerex.core.model.network.OrderItemType
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class OrderPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
    private val leClickRepository: ILeClickRepository,
) : BaseMvpPresenter<IOrderFragment>() {

    /**
     * This has to be set before the first view attach; while it is null, `loadData` does nothing.
     */
    var orderId: Long? = null
    private var order: OrderDetails? = null

    private fun loadData() {
        // With no id this returns without changing the loading state.
        val orderId = orderId ?: return
        viewState.showLoadingState(LoadingState.LOADING)
        shopRepository
            .getOrderDetails(orderId)
            .observeOnMainThread()
            .subscribe(
                { onDataLoaded(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun onDataLoaded(data: OrderDetails?) {
        viewState.showLoadingState(LoadingState.NONE)
        // This is stored even when null, so the coupon handlers then find nothing to act on.
        order = data
        data?.let {
            viewState.showData(it)
        }
    }

    fun handleError(throwable: Throwable?) {
        viewState.showLoadingState(LoadingState.ERROR)
        // Only `ClientException` messages reach the user; any other error shows an empty string.
        viewState.showError(if (throwable is ClientException) throwable.message.orEmpty() else "")
    }

    fun onBookingCancellingError(throwable: Throwable?) {
        // Errors other than `ClientException` pass a null message.
        viewState.showBookingCancellingState(
            LoadingState.ERROR,
            if (throwable is ClientException) throwable.message else null
        )
    }

    fun onBookingCancellingSuccess(result: LeClickBookingCancel) {
        viewState.showBookingCancellingState(LoadingState.NONE, null)
        // The success dialog opens only when the response carries a modal.
        result.modal?.let { viewState.openBookingCancellingSuccess(it) }
    }

    fun log() {
        // If `orderId` is unset, the logged value is the string "null".
        analyticsManager.logEvent("open", "screen", "shop_order_scrn", orderId.toString())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    fun processBookingCancelConfirm(id: Long) {
        analyticsManager.logEvent(
            action = "click",
            category = "cancel_booking",
            value = id.toString(),
            screen = "shop_order_mod"
        )
        viewState.showBookingCancellingState(LoadingState.LOADING, null)
        leClickRepository
            .cancelBooking(id)
            .observeOnMainThread()
            .subscribe(
                { onBookingCancellingSuccess(it) },
                { onBookingCancellingError(it) }
            )
            .putIn(disposables)
    }

    fun processButtonClick(link: Link?) {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "go_to_cite",
            value = orderId.toString(),
            screen = "shop_order_scrn",
        )
        link?.let {
            when (link.type) {
                // A cancel link without `objectId` does nothing. With one, the user is asked to
                // confirm rather than the booking being cancelled at once.
                LinkType.RESTAURANT_BOOKING_CANCEL -> link.objectId?.let {
                    viewState.showBookingCancelConfirmation(it)
                }
                LinkType.URL -> link.url?.let { viewState.openInBrowser(it) }
                else -> viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
        }
    }

    fun processSecretCodeClick() {
        // Only the first coupon item is used, and nothing happens before the data has loaded.
        val coupon = order?.items?.firstOrNull { it.type == OrderItemType.COUPON }?.coupon
        coupon?.secretCode?.let { viewState.copy(it) }
    }

    fun processCodeClick() {
        val coupon = order?.items?.firstOrNull { it.type == OrderItemType.COUPON }?.coupon
        coupon?.code?.let { viewState.copy(it) }
    }

    fun processImageCodeClick() {
        val coupon = order?.items?.firstOrNull { it.type == OrderItemType.COUPON }?.coupon
        // The image code opens only when `view` is present; a missing image is passed as an empty
        // string.
        coupon?.view?.let { viewState.openImageCode(coupon.image.orEmpty(), it) }
    }

    fun processRefresh() {
        loadData()
    }

    fun processRetryClick() {
        loadData()
    }

}
