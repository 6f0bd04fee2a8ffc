/*
 * Declares the calls a presenter can make on the card-to-card OTP screen. Methods marked
 * @OneExecution reach a view once and are then dropped. The generated state class queues the
 * unmarked ones with AddToEndSingleStrategy, keeping only the newest call for each method.
 */
package ru.drarerex.bank.ui.transfer.card2card.otp;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferCard2CardOtpFragment extends BankMvpView {
    @OneExecution
    void makeNavigationAction(TransferCard2CardNavigation action);

    void showTransferError();

    @OneExecution
    void showErrorOtp();

    @OneExecution
    void hideErrorOtp();

    @OneExecution
    void hideKeyboard();

    void showOtpData(Otp otp);

    void showExecuteState(LoadingState loadingState);

    void showOtpErrorView();

    void enableActionButton(boolean isEnable);

    void bindTimer(Integer min, Integer sec);
}
