package ru.drarerex.bank.ui.transfer.calculate_commission_error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
open class `CalculateCommissionErrorPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the command-replaying state for ICalculateCommissionErrorDialogFragment views.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `ICalculateCommissionErrorDialogFragment$$State`()
}
