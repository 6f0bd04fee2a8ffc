/*
 * Gives Moxy a new ICreditCardTransferDialogFragment$$State as the view state for this presenter.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreditCardTransferDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICreditCardTransferDialogFragment$$State`()
    }

}
