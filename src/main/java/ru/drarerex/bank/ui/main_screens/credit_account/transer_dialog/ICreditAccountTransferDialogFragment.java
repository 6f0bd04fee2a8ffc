/*
 * View contract for the credit account transfer dialog: both transfer choices are one-off
 * navigation actions that are never replayed.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICreditAccountTransferDialogFragment extends BankMvpView {

    @OneExecution
    void openTransferBetweenAccounts();

    @OneExecution
    void openTransferWithPhone();
}
