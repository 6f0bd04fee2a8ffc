/*
 * Declares what the installment presenter asks of its host activity: show the first step fragment,
 * push later steps, and handle the final result or an error.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentActivity extends BankMvpView {
    @OneExecution
    void processInstallmentError();

    @OneExecution
    void processInstallmentResult(InstallmentSuccessData result);

    @OneExecution
    void pushFragment(Fragment fragment);

    @OneExecution
    void showInitFragment(Fragment fragment);
}
