/*
 * Supplies Moxy with the view state for this presenter's view: a new IPaymentFragment$$State
 * instance.
 */
package ru.drarerex.sim.ui.purchase.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentFragment$$State`()
    }
}
