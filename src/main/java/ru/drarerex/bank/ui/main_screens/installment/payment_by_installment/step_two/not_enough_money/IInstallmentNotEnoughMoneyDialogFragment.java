/*
 * Contract for the not-enough-money dialog, adding one one-shot result call to the base view.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentNotEnoughMoneyDialogFragment extends BankMvpView {
    @OneExecution
    void processResult();
}
