/*
 * Declares the calls a presenter can make on the result dialog; @OneExecution marks calls that are
 * delivered once and not replayed to a reattached view.
 */
package ru.drarerex.bank.ui.result;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ResultDialogType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.network.ResultModal;

public interface IResultDialogFragment extends BankMvpView {

    void showInfo(ResultDialogType type, ResultModal resultModal);

    @OneExecution
    void showResult(boolean accept, ResultDialogType type);

    @OneExecution
    void exit();

}
