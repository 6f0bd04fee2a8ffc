/*
 * View contract for the no-bound-card dialog. showData has no strategy annotation, and its state
 * command keeps only the latest modal. showResult is a one-time event, and showSessionEnd comes
 * from BankMvpView.
 */
package ru.drarerex.bank.ui.bank.no_bound_card;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.network.BankAuthInfoModal;
import ru.drarerex.core.model.network.BankAuthInfoModalButtonLinkType;

public interface INoBoundCardDialogFragment extends BankMvpView {

    void showData(BankAuthInfoModal json);

    @OneExecution
    void showResult(BankAuthInfoModalButtonLinkType type);

}
