/*
 * Supplies the presenter's view state, creating a fresh queue of purchase view commands on each
 * call.
 */
package ru.drarerex.market.ui.product_details.purchase

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductDetailsPurchasePresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IProductDetailsPurchaseActivity$$State`()
    }
}
