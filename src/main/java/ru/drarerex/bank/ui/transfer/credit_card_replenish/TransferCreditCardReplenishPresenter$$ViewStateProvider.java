/*
 * Lets Moxy create the view state for TransferCreditCardReplenishPresenter. Each call returns a
 * fresh ITransferCreditCardReplenishActivity$$State with an empty command queue.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferCreditCardReplenishPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferCreditCardReplenishActivity$$State();
    }
}
