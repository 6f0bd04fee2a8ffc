/*
 * Declares the view contract for the order screen, used with Moxy. It has three state methods, for
 * loading, booking cancellation and order data. The rest are one-shot actions: copying, image
 * codes, cancel confirmation, the success modal, errors, navigation and opening URLs.
 */
package ru.drarerex.market.ui.orders.order

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.OrderCouponViewType
import ru.drarerex.core.model.network.OrderDetails

interface IOrderFragment : MvpView {

    /**
     * IOrderFragment$$State handles the three unannotated methods with AddToEndSingleStrategy, so
     * the latest call to each is replayed.
     */
    fun showLoadingState(loadingState: LoadingState)

    fun showBookingCancellingState(loadingState: LoadingState, errorMessage: String?)

    fun showData(data: OrderDetails)

    @OneExecution
    fun copy(code: String)

    @OneExecution
    fun openImageCode(image: String, type: OrderCouponViewType)

    @OneExecution
    fun showBookingCancelConfirmation(id: Long)

    @OneExecution
    fun openBookingCancellingSuccess(modal: LeClickBookingCancelModal)

    @OneExecution
    fun showError(message: String)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun openInBrowser(url: String)
}
