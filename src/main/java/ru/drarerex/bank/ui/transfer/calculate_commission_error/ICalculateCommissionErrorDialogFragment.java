/*
 * Lists the commission-error dialog's view call processResult, which runs once.
 */
package ru.drarerex.bank.ui.transfer.calculate_commission_error;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICalculateCommissionErrorDialogFragment extends BankMvpView {

    @OneExecution
    void processResult();

}
