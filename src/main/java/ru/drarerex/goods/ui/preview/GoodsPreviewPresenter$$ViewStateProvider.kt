/*
 * Supplies GoodsPreviewPresenter with a new IGoodsPreviewDialogFragment$$State, which records and
 * forwards its view commands.
 */
package ru.drarerex.goods.ui.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IGoodsPreviewDialogFragment$$State`()
}
