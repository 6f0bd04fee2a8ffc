/*
 * Supplies the dashboard presenter's view state, a new `IDashboardFragment$$State` for each call.
 */
package ru.drarerex.goods.ui.dashboard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DashboardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDashboardFragment$$State`()
    }
}
