/*
 * Declares the two navigation actions of the credit card transfer dialog, each delivered once per
 * call.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICreditCardTransferDialogFragment extends BankMvpView {

    @OneExecution
    void openTransferCard2Card();

    @OneExecution
    void openTransferWithPhone();
}
