/*
 * View contract for the screen that hosts the phone transfer flow. @OneExecution marks the calls
 * that must reach a view only once, while showInitFragment keeps the default strategy, under which
 * its view state replays the latest call.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ITransferWithPhoneActivity extends BankMvpView {

    @OneExecution
    void processTransferWithPhone(TransferResult result);

    void showInitFragment(Fragment fragment);

    @OneExecution
    void pushFragment(Fragment fragment);
}
