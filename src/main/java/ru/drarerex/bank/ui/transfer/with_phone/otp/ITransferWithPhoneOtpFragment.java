/*
 * Declares what the OTP step of a phone transfer can ask its view to do. Methods marked
 * OneExecution run once and are not replayed. The rest are recorded with AddToEndSingleStrategy by
 * the matching state class.
 */
package ru.drarerex.bank.ui.transfer.with_phone.otp;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferWithPhoneOtpFragment extends BankMvpView {
    void showOtpData(Otp otp);

    void bindTimer(Integer min, Integer sec);

    void showActionLoadingState(LoadingState loadingState, String errorMessage);

    @OneExecution
    void showErrorOtp();

    void showOtpErrorView();

    @OneExecution
    void hideErrorOtp();

    void enableActionButton(boolean isEnable);

    @OneExecution
    void hideKeyboard();

    @OneExecution
    void makeNavigationAction(TransferWithPhoneNavigation action);

    void showTransferError();
}
