/*
 * Calls the presenter issues to the change-PIN host screen: show or push fragments, go back, and
 * handle the PIN change result.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.ResultType;

public interface IChangePinActivity extends BankMvpView {
    @OneExecution
    void showInitFragment(Fragment fragment);

    @OneExecution
    void pushFragment(Fragment fragment);

    void performBack();

    @OneExecution
    void processChangePin(ResultType resultType);
}
