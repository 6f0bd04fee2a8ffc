/*
 * Loads one booking order and sends it to the view, then reacts to the order's buttons and to
 * cancellation. orderId must be set before the first view attach; if it is null, nothing is logged
 * or loaded. Requests deliver on the main thread, and their subscriptions are collected in
 * disposables. Each error reaches the view through handleError.
 */
package ru.drarerex.market.ui.purchase_history.modal.booking_order

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class BookingOrderPresenter(
    private val shopRepository: IShopRepository,
    private val leClickRepository: ILeClickRepository,
    private val leClickRouter: ILeClickRouter,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IBookingOrderDialogFragment>() {

    var orderId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The open event is logged only when an id is present.
        orderId?.let { analyticsManager.logEvent("open", "modal", "shop_orders", it.toString()) }
        loadData()
    }

    private fun loadData() {
        if (orderId == null) return

        shopRepository.getBookingOrderDetails(orderId!!)
            .observeOnMainThread()
            .subscribe(
                { viewState.showData(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun handleError(error: Throwable) {
        // Only a ClientException's message is passed on; any other error sends null, and the view
        // substitutes its own text.
        val message = if (error is ClientException) error.message else null
        viewState.showError(message)
    }

    /**
     * Logs the click before sending the request. On success it forwards the response's modal,
     * which may be null, to showCanceledData.
     */
    fun processBookingCancel(objectId: Long) {
        analyticsManager.logEvent("click", "button", "cancel_booking", objectId.toString())
        // Failures are reported through the usual error message.
        leClickRepository.cancelBooking(objectId)
            .observeOnMainThread()
            .subscribe(
                { viewState.showCanceledData(it.modal) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    /**
     * Both the link and its objectId are required; if either is missing, the tap does nothing. A
     * cancel link only opens the confirmation dialog, and the actual request waits for its
     * positive button. Link types without a branch are ignored.
     */
    fun onButtonClick(link: Link?) {
        link ?: return
        val objectId = link.objectId ?: return

        when (link.type) {
            LinkType.RESTAURANT_BOOKING -> {
                viewState.makeNavigationAction(
                    MainNavigationAction.PushFragment(leClickRouter.getLeClickBookingFragment(objectId))
                )
            }
            LinkType.RESTAURANT_BOOKING_CANCEL -> {
                viewState.showCancelAlert(objectId)
            }
            LinkType.RESTAURANT -> {
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
            else -> {
            }
        }
    }
}
