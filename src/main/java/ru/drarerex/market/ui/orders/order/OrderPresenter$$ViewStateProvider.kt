package ru.drarerex.market.ui.orders.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `OrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a fresh IOrderFragment state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `IOrderFragment$$State`()
    }

}
