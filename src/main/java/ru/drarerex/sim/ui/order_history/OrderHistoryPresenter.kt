/*
 * On first view attach, fetches the orders fragment from the router and has the view show it.
 */
package ru.drarerex.sim.ui.order_history

import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class OrderHistoryPresenter(private val marketRouter: IMarketRouter) : BaseMvpPresenter<IOrderHistoryActivity>() {

    override fun onFirstViewAttach() {
        viewState.showInitFragment(marketRouter.getOrdersFragment())
    }
}
