/*
 * Supplies the presenter's view state, an ICurrentAccountTransferDialogFragment$$State instance,
 * through which presenter commands reach the dialog.
 */
package ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CurrentAccountTransferDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICurrentAccountTransferDialogFragment$$State`()
    }
}
