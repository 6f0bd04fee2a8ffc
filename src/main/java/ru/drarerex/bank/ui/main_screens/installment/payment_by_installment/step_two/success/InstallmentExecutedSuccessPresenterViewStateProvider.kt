/*
 * Gives Moxy a fresh state object for the success view, which records view commands and replays
 * them on reattach.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InstallmentExecutedSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInstallmentExecutedSuccessDialogFragment$$State`()
    }

}
