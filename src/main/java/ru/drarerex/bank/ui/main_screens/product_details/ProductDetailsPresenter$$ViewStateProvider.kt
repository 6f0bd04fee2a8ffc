package ru.drarerex.bank.ui.main_screens.product_details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
class `ProductDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Supplies the generated state class for the view interface this presenter drives.
        return `IProductDetailsActivity$$State`()
    }
}
