/*
 * Gives Moxy a new IMarketDashboardFragment$$State object as the view state for this dashboard
 * screen.
 */
package ru.drarerex.market.ui.market.dashboard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class MarketDashboardPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMarketDashboardFragment$$State`()
    }
}
