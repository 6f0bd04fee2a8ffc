package ru.drarerex.market.ui.products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh command-recording view state for each presenter instance.
 */
class `MarketProductsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMarketProductsFragment$$State`()
    }
}
