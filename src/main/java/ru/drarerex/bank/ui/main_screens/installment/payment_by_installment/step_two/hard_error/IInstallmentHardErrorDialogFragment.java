/*
 * Contract for the hard-error dialog: the error code binding is kept as state, result processing
 * happens once.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentHardErrorDialogFragment extends BankMvpView {
    void bindView(String errorCode);
    @OneExecution
    void processResult();
}
