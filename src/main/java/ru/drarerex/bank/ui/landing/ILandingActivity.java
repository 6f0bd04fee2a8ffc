/*
 * Moxy view contract for the landing screen: @OneExecution calls reach a view once, and
 * unannotated showData is replayed after reattachment.
 */
package ru.drarerex.bank.ui.landing;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ILandingActivity extends BankMvpView {
    void showData(String url);

    @OneExecution
    void showCancelled();

    @OneExecution
    void openBrowser(String url);

    @OneExecution
    void openPdf(String url);

    @OneExecution
    void openWebCardBinding(String url);
}
