/*
 * Keeps the modal set by the fragment, shows it on first view attach, and turns a clicked button
 * index into an open-by-link navigation.
 */
package ru.drarerex.market.ui.orders.order.booking_cancelling_success

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class BookingCancellingSuccessPresenter :
    BaseMvpPresenter<IBookingCancellingSuccessDialogFragment>() {

    /**
     * Must be assigned before onFirstViewAttach, or reading it throws.
     */
    lateinit var modal: LeClickBookingCancelModal

    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }

    fun processButtonClick(position: Int) {
        // Null buttons, an out-of-range index or a null link do nothing, and the dialog stays
        // open.
        modal.buttons?.getOrNull(position)?.link?.let { link ->
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
        }
    }

}
