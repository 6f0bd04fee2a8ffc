/*
 * Gives Moxy the view state for this presenter, creating a new IGoodsChequesFragment$$State on
 * each call.
 */
package ru.drarerex.goods.ui.cheques

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsChequesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsChequesFragment$$State`()
    }
}
