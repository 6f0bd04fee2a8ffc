package ru.drarerex.goods.ui.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGoodsCardFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsCardFragment$$State`()
    }
}
