/*
 * Supplies Moxy with this presenter's view state, creating a new
 * ITransferCard2CardConfirmFragment$$State on each call.
 */
package ru.drarerex.bank.ui.transfer.card2card.confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransferCard2CardConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITransferCard2CardConfirmFragment$$State`()
    }
}
