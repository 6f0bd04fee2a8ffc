/*
 * View contract for the DKBO screen: contacts and signing state are plain state calls, while
 * browser, success and cancel are one-shot events.
 */
package ru.drarerex.bank.ui.dkbo;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.SystemContacts;

public interface IDkboActivity extends BankMvpView {
    /**
     * Unannotated, so IDkboActivity$$State gives it AddToEndSingleStrategy.
     */
    void showContacts(SystemContacts contacts);
    void showSigningState(LoadingState loadingState);
    @OneExecution
    void openBrowser(String url);
    @OneExecution
    void showSuccess();
    @OneExecution
    void showCancelled();
}
