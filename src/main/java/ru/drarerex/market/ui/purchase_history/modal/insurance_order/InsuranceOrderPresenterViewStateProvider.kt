/*
 * Gives the insurance order presenter its view state, a fresh command queue on each call.
 */
package ru.drarerex.market.ui.purchase_history.modal.insurance_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InsuranceOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInsuranceOrderDialogFragment$$State`()
    }
}
