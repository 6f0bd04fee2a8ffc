package ru.drarerex.bank.ui.transfer.between_accounts;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

/**
 * showInitFragment has no annotation; $$State gives it AddToEndSingleStrategy, so it is replayed
 * after reattach.
 */
public interface ITransferBetweenAccountsActivity extends BankMvpView {
    void showInitFragment(Fragment fragment);

    @OneExecution
    void processTransferBetweenAccounts(TransferResult result);

    @OneExecution
    void pushFragment(Fragment fragment);
}
