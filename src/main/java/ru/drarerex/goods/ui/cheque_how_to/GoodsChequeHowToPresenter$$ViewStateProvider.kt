package ru.drarerex.goods.ui.cheque_how_to

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsChequeHowToPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IGoodsChequeHowToDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsChequeHowToDialogFragment$$State`()
    }
}
