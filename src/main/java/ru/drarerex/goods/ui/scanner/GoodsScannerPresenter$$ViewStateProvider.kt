package ru.drarerex.goods.ui.scanner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGoodsScannerFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsScannerFragment$$State`()
    }
}
