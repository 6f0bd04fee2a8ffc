/*
 * Supplies a new IPaymentErrorDialogFragment$$State as the view state through which
 * PaymentErrorPresenter reaches its views.
 */
package ru.drarerex.market.ui.payment_error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentErrorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentErrorDialogFragment$$State`()
    }
}
