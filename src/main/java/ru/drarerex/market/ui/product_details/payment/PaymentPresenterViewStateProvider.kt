package ru.drarerex.market.ui.product_details.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the IPaymentFragment$$State instance that becomes PaymentPresenter's viewState.
 */
class `PaymentPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentFragment$$State`()
    }
}
