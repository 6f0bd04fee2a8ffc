/*
 * Gives the presenter its view state: a new IGoodsSearchFragment$$State on each getViewState call.
 */
package ru.drarerex.goods.ui.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IGoodsSearchFragment$$State`()

}
