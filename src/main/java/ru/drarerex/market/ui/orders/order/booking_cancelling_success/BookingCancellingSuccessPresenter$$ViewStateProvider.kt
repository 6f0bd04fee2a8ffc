package ru.drarerex.market.ui.orders.order.booking_cancelling_success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
internal class `BookingCancellingSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = `IBookingCancellingSuccessDialogFragment$$State`()
}
