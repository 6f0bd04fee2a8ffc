package ru.drarerex.bank.ui.transfer.with_phone.confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
open class `TransferWithPhoneConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new state instance for one presenter.
        return `ITransferWithPhoneConfirmFragment$$State`()
    }
}
