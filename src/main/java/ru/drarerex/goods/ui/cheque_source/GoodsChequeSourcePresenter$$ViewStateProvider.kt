package ru.drarerex.goods.ui.cheque_source

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsChequeSourcePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGoodsChequeSourceDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsChequeSourceDialogFragment$$State`()
    }
}
