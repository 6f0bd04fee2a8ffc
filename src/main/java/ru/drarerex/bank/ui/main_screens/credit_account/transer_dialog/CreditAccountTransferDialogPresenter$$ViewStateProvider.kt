package ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreditAccountTransferDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICreditAccountTransferDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICreditAccountTransferDialogFragment$$State`()
    }
}
