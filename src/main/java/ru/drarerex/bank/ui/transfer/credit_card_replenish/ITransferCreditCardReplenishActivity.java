package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ITransferCreditCardReplenishActivity extends BankMvpView {
    @OneExecution
    void processTransferCreditCardReplenish(TransferResult transferResult);

    @OneExecution
    void pushFragment(Fragment fragment);

    /**
     * This method has no annotation, so the initial fragment is kept and sent again to each newly
     * attached activity.
     */
    void showInitFragment(Fragment fragment);
}
