/*
 * Gives Moxy the view-state class for GoodsResultPresenter, a fresh
 * IGoodsResultDialogFragment$$State on each call.
 */
package ru.drarerex.goods.ui.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsResultDialogFragment$$State`()
    }
}
