/*
 * Supplies Moxy with a fresh ICreditCardActivity$$State as the view state for CreditCardPresenter.
 */
package ru.drarerex.bank.ui.main_screens.credit_card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreditCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ICreditCardActivity$$State`()
}
