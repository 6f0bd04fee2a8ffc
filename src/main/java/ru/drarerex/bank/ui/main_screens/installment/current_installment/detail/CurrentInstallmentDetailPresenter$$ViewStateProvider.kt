/*
 * Supplies Moxy with a new ICurrentInstallmentDetailFragment$$State, the view state that records
 * view commands for the detail presenter and replays them.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CurrentInstallmentDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICurrentInstallmentDetailFragment$$State`()
    }

}
