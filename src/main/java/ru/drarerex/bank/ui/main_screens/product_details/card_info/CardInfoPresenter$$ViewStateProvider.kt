package ru.drarerex.bank.ui.main_screens.product_details.card_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICardInfoActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICardInfoActivity$$State`()
    }
}
