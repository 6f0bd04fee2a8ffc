/*
 * Supplies Moxy with a new ICurrentInstallmentsFragment$$State, the view state that records
 * commands for the installment list presenter and replays them.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CurrentInstallmentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICurrentInstallmentsFragment$$State`()
    }

}
