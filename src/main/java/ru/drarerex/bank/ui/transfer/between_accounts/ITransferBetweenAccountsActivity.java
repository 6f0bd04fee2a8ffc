package ru.drarerex.bank.ui.transfer.between_accounts;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

/**
 * showInitFragment runs once; after recreation the restored fragments are kept as they are.
 */
public interface ITransferBetweenAccountsActivity extends BankMvpView {
    @OneExecution
    void showInitFragment(Fragment fragment);

    @OneExecution
    void processTransferBetweenAccounts(TransferResult result);

    @OneExecution
    void pushFragment(Fragment fragment);
}
