/*
 * Gives Moxy a new view state for the not-enough-money presenter, which holds the commands, such
 * as processResult, that are sent to the dialog.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
class `InstallmentNotEnoughMoneyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInstallmentNotEnoughMoneyDialogFragment$$State`()
    }
}
