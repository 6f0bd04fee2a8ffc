/*
 * Supplies a new ITransferBankChooserActivity$$State object as the Moxy view state for this
 * presenter.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransferBankChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITransferBankChooserActivity$$State`()
    }
}
