/*
 * Supplies PaymentResultPresenter with a new IPaymentResultFragment$$State that queues and replays
 * its view commands.
 */
package ru.drarerex.sim.ui.purchase.payment_result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentResultFragment$$State`()
    }
}
