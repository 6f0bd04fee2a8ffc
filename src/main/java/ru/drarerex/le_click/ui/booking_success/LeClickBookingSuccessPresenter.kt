/*
 * Controls the success dialog. It shows the given modal on first view attach and logs an analytics
 * event when asked. On the action click, it sends the view a push of the market orders screen
 * along with fromMarket.
 */
package ru.drarerex.le_click.ui.booking_success

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingSuccessModal
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LeClickBookingSuccessPresenter(
    private val analyticsManager: IAnalyticsManager,
    private val marketRouter: IMarketRouter
) : BaseMvpPresenter<ILeClickBookingSuccessFragment>() {

    var modal: LeClickBookingSuccessModal? = null
    /**
     * Set by the fragment from its arguments. The view only navigates when this is exactly false.
     */
    var fromMarket: Boolean? = null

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
            "ok"
        )
    }

    /**
     * Builds a new orders fragment from marketRouter on each click and leaves the choice to
     * navigate to the view.
     */
    fun processActionClick() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(marketRouter.getOrdersFragment()),
            fromMarket
        )
    }
}
