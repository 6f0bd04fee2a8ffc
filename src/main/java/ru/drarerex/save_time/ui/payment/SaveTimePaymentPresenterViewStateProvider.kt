/*
 * Gives Moxy a fresh ISaveTimePaymentFragment$$State as the view state for
 * SaveTimePaymentPresenter.
 */
package ru.drarerex.save_time.ui.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimePaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimePaymentFragment$$State`()
    }

}
