/*
 * Base view contract for bank screens, giving each of them a one-shot showSessionEnd command.
 */
package ru.drarerex.bank.ui.base;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface BankMvpView extends MvpView {

    @OneExecution
    void showSessionEnd();

}
