/*
 * Declares the soft-error dialog's own calls. processResult reaches a view once, while lockDialog
 * is replayed as its latest value.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.InstallmentSoftErrorType;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentSoftErrorDialogFragment extends BankMvpView {

    @OneExecution
    void processResult(InstallmentSoftErrorType type);

    void lockDialog(boolean isLock);

}
