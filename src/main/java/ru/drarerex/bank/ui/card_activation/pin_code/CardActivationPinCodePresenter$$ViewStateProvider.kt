/*
 * Tells Moxy to build an ICardActivationPinCodeFragment$$State as this presenter's view state.
 */
package ru.drarerex.bank.ui.card_activation.pin_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardActivationPinCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ICardActivationPinCodeFragment$$State`()
}
