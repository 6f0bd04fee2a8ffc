/*
 * Declares what the phone-entry transfer screen must show or do. Unannotated methods describe
 * screen state: in the paired state class, each call replaces the earlier one of the same name and
 * is replayed on reattach. Methods marked OneExecution are actions delivered to a view once.
 * showSessionEnd comes through BankMvpView.
 */
package ru.drarerex.bank.ui.transfer.phone_enter;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.ContactItem;
import ru.drarerex.bank.model.Payee;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.CustomPermissionType;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferPhoneEnterActivity extends BankMvpView {

    void showPermissionStatus(boolean isGranted);

    void showContacts(List<ContactItem> items, ContactItem matchedContact, boolean isSearchByContacts);

    void showNumberInputCorrectness(boolean isValid, boolean isPermissionGranted);

    void showBankInput(Bank bank);

    void showActionAvailability(boolean isAvailable);

    void showAccountInfoLoadingState(LoadingState loadingState);

    void showNumberCorrect(boolean isCorrect);

    @OneExecution
    void showPrefill(String phoneNumber, Bank bank);

    @OneExecution
    void openCustomPermission(CustomPermissionType type);

    @OneExecution
    void requestPermission();

    @OneExecution
    void openBankChooser(String phoneNumber);

    @OneExecution
    void showSuccess(Payee payee);

    @OneExecution
    void showContactSelected(String phoneNumber);
}
