package ru.drarerex.goods.ui.deal_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IDealCardFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDealCardFragment$$State`()
    }
}
