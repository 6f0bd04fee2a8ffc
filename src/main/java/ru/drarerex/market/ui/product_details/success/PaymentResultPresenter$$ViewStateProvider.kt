/*
 * Supplies the payment result presenter with a fresh command queue for its dialog view.
 */
package ru.drarerex.market.ui.product_details.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentResultDialogFragment$$State`()
    }
}
