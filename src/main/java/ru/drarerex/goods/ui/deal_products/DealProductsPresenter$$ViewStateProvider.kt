/*
 * Supplies Moxy with a new IDealProductsFragment$$State, the command-recording view state used by
 * DealProductsPresenter.
 */
package ru.drarerex.goods.ui.deal_products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealProductsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IDealProductsFragment$$State`()
}
