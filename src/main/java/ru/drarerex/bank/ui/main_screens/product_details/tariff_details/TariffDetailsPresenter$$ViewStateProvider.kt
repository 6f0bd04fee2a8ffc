package ru.drarerex.bank.ui.main_screens.product_details.tariff_details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ITariffDetailsActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITariffDetailsActivity$$State`()
    }
}
