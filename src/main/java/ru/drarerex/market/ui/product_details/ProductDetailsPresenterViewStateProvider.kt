/*
 * Gives the presenter its view state by creating a new command-queue object on each request.
 */
package ru.drarerex.market.ui.product_details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IProductDetailsFragment$$State`()
}
