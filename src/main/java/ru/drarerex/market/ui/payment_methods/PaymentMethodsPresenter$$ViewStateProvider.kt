/*
 * Tells Moxy to give PaymentMethodsPresenter a new command-recording view state for the dialog
 * interface.
 */
package ru.drarerex.market.ui.payment_methods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentMethodsDialogFragment$$State`()
    }

}
