/*
 * View contract for the bank screen; the Moxy annotations choose how IBankActivity$$State queues
 * each call for views that attach later.
 */
package ru.drarerex.bank.ui.bank;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ResultDialogType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.network.BankAuthInfoModal;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

public interface IBankActivity extends BankMvpView {

    @OneExecution
    void showCancelled();

    @OneExecution
    void openNoBoundCard(BankAuthInfoModal modal);

    @OneExecution
    void openLanding(String landingUrl, String bindingUrl);

    /**
     * No strategy annotation here; IBankActivity$$State records this call with
     * AddToEndSingleStrategy, so the last fragment is reapplied to each newly attached view.
     */
    void showFragment(Fragment fragment);

    @OneExecution
    void openTroikaBinding();

    @OneExecution
    void openOtpLogin(String cardNumber);

    @OneExecution
    void openDkbo();

    @OneExecution
    void showSuccess();

    @OneExecution
    void openCardActivation(CreditCardData card);

    @OneExecution
    void openAccounts();

    @OneExecution
    void openResult(ResultDialogType type);

    @OneExecution
    void openChat();

}
