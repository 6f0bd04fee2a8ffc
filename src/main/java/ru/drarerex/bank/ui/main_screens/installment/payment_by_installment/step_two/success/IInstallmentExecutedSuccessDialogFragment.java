package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.ui.base.BankMvpView;

/**
 * showData is replayed to a reattached view; processResult fires once and is not replayed.
 */
public interface IInstallmentExecutedSuccessDialogFragment extends BankMvpView {

    @AddToEndSingle
    void showData(InstallmentSuccessData modalData);

    @OneExecution
    void processResult();

}
