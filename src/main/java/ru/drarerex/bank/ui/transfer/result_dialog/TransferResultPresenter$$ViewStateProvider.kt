/*
 * Gives Moxy a fresh ITransferResultDialogFragment state object for TransferResultPresenter's view
 * commands.
 */
package ru.drarerex.bank.ui.transfer.result_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransferResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITransferResultDialogFragment$$State`()
    }
}
