/*
 * Declares the calls a presenter makes on the credit card replenish confirmation view. Calls
 * without annotations keep only their latest value for replay in the generated state, while
 * navigation runs once.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.bank.model.TransferP2PDetails;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferCreditCardReplenishConfirmFragment extends BankMvpView {

    void showTransferDetails(TransferP2PDetails transferP2PDetails);

    /**
     * Without this annotation, a reattached view would repeat the navigation.
     */
    @OneExecution
    void makeNavigationAction(TransferCreditCardReplenishNavigation action);

    void showActionLoadingState(LoadingState loadingState);

    void showTransferError();

    void showTransferAntifraudError();

}
