/*
 * Gives the presenter's view state: each call creates a new ISaveTimePaymentConfirmFragment$$State
 * that records commands for the confirmation fragment.
 */
package ru.drarerex.save_time.ui.payment_confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimePaymentConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimePaymentConfirmFragment$$State`()
    }
}
