package ru.drarerex.bank.ui.main_screens.credit_account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state for this presenter's view.
 */
class `CreditAccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new state object on every call.
        return `ICreditAccountActivity$$State`()
    }

}
