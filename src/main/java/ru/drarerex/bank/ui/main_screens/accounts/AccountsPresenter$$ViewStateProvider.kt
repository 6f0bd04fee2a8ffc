package ru.drarerex.bank.ui.main_screens.accounts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name (the annotation processor's output, not in the tree)
class `AccountsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAccountsDialogFragment$$State`()
    }

}
