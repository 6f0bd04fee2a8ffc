/*
 * Moxy view contract for the transfer-choice dialog; both navigation calls are one-execution, so
 * they fire once and are not replayed.
 */
package ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICurrentAccountTransferDialogFragment extends BankMvpView {
    @OneExecution
    void openTransferBetweenAccounts();

    @OneExecution
    void openTransferWithPhone();
}
