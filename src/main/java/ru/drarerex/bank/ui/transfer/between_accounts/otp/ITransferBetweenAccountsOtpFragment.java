/*
 * Lists the calls that can be made on the OTP transfer screen's view. Methods marked @OneExecution
 * run once; the state class keeps only the latest call of each other method queued for replay.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.otp;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferBetweenAccountsOtpFragment extends BankMvpView {

    void showOtpData(Otp otp);

    void showExecuteState(LoadingState state);

    void showOtpErrorView();

    void enableActionButton(boolean isEnable);

    /**
     * Minutes and seconds are passed as one call so the queued copy always holds a matching pair.
     */
    void bindTimer(Integer min, Integer sec);

    @OneExecution
    void showErrorOtp();

    @OneExecution
    void hideErrorOtp();

    @OneExecution
    void hideKeyboard();

    void showTransferError();

    void showTransferAntifraudError();

    @OneExecution
    void makeNavigationAction(TransferBetweenAccountsNavigation action);

}
