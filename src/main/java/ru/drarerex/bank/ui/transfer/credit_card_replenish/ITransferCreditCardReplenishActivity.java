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
     * The initial fragment is shown once; after recreation the restored fragments are kept as they are.
     */
    @OneExecution
    void showInitFragment(Fragment fragment);
}
