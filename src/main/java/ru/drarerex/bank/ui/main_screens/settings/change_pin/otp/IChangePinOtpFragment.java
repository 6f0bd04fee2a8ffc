/*
 * View contract for the change-PIN code screen: show phone, timer, loading and button state,
 * toggle code errors, navigate, and show a debug code.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.otp;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IChangePinOtpFragment extends BankMvpView {
    void showData(String phone);

    void bindTimer(Integer min, Integer sec);

    void showActionLoadingState(LoadingState state);

    void enableActionButton(boolean isEnable);

    @OneExecution
    void hideErrorOtp();

    @OneExecution
    void showErrorOtp();

    @OneExecution
    void makeNavigationAction(ChangePinNavigationAction action);

    void showOtpErrorView();

    @OneExecution
    void showDebugOtp(String debugOtp);
}
