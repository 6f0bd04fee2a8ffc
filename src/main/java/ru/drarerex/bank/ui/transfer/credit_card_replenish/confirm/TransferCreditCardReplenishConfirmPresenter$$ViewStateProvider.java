package ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Each call builds a fresh, empty view state for the presenter (Moxy's generated provider, missing
 * from the tree).
 */
public class TransferCreditCardReplenishConfirmPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferCreditCardReplenishConfirmFragment$$State();
    }
}
