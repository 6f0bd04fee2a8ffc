/*
 * Supplies the presenter's view state: each call returns a new IGoodsProductsFragment$$State
 * command buffer.
 */
package ru.drarerex.goods.ui.products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GoodsProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsProductsFragment$$State`()
    }
}
