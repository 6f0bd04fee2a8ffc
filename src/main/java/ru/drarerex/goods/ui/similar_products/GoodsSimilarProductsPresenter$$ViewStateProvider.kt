package ru.drarerex.goods.ui.similar_products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsSimilarProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGoodsSimilarProductsFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsSimilarProductsFragment$$State`()
    }
}
