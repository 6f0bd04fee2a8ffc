package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.ui.base.BankMvpView;

/**
 * Both commands fire once; neither is replayed after a view has received it.
 */
public interface IInstallmentExecutedSuccessDialogFragment extends BankMvpView {

    @OneExecution
    void showData(InstallmentSuccessData modalData);

    @OneExecution
    void processResult();

}
