/*
 * Defines what the session-end presenter can tell its fragment. Reason, contacts and
 * contacts-loading state have no strategy annotation and are replayed as latest-only state.
 * openDial and showSuccess are one-time actions, and showSessionEnd is inherited.
 */
package ru.drarerex.bank.ui.bank.session_end;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.BankSessionEndReason;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.SystemContacts;

public interface ISessionEndFragment extends BankMvpView {

    void showInfo(BankSessionEndReason reason);

    void showContacts(SystemContacts contacts);

    void showContactsLoadingState(LoadingState loadingState, String error);

    @OneExecution
    void openDial(String phone);

    @OneExecution
    void showSuccess();

}
