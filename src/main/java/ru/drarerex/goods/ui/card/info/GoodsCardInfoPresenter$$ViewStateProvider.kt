/*
 * Creates the view state for the goods card info presenter, so view commands get queued and
 * replayed.
 */
package ru.drarerex.goods.ui.card.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsCardInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsCardInfoFragment$$State`()
    }
}
