/*
 * Supplies moxy with the generated view state for IBookingOrderDialogFragment, through which the
 * presenter reaches its view.
 */
package ru.drarerex.market.ui.purchase_history.modal.booking_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BookingOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IBookingOrderDialogFragment$$State`()
    }
}
