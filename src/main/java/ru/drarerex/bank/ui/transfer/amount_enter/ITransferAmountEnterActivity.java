/*
 * Declares the calls a presenter makes on the transfer amount screen; prefill and success are
 * one-execution, while limits and availability are replayed to reattached views.
 */
package ru.drarerex.bank.ui.transfer.amount_enter;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ITransferAmountEnterActivity extends BankMvpView {

    @OneExecution
    void showAmountPrefill(BigDecimal prefill);

    void showAmountLimits(BigDecimal min, BigDecimal max);

    void showActionAvailability(boolean showActionAvailability);

    @OneExecution
    void showSuccess(BigDecimal amount);

}
