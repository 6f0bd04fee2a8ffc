/*
 * Supplies the presenter's view-state instance, which records view commands for the Moxy
 * presenter.
 */
package ru.drarerex.bank.ui.transfer.amount_enter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TransferAmountEnterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ITransferAmountEnterActivity$$State`()
}
