/*
 * Settings view contract: it builds the screen from an account type and its available settings,
 * opens the PIN change, chat and requisites screens once per call, and shows dialogs.
 */
package ru.drarerex.bank.ui.main_screens.settings;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AvailableSettings;
import ru.drarerex.bank.model.BankAccountsType;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ISettingsActivity extends BankMvpView {

    void initView(BankAccountsType type, List<? extends AvailableSettings> list);

    @OneExecution
    void openChangePinCode();

    @OneExecution
    void openChat();

    @OneExecution
    void openRequisites(String id, BankAccountsType type);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);
}
