/*
 * Controls the error dialog. It shows the given modal when the first view attaches, logs an
 * analytics event when asked, and closes the dialog when the action button is clicked.
 */
package ru.drarerex.le_click.ui.booking_error

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LeClickBookingErrorPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ILeClickBookingErrorFragment>() {

    /**
     * The fragment sets this before the view attaches, and while it is null, onFirstViewAttach
     * shows nothing.
     */
    var modal: ResultModal? = null

    override fun onFirstViewAttach() {
        modal?.let {
            viewState.showModal(it)
        }
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "le_click_booking_result",
            "error"
        )
    }

    fun processActionClick() {
        viewState.dismissDialog()
    }
}
