/*
 * Declares what the OTP login screen can show: the phone number, the SMS timer, action
 * availability and processing, authentication state, OTP error and unfinished-registration
 * notices, plus one-shot events.
 */
package ru.drarerex.bank.ui.otp_login;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IOtpLoginActivity extends BankMvpView {

    void showPhoneNumber(String phoneNumber);
    void showSmsTimer(long milliseconds);
    void showActionAvailability(boolean isAvailable, boolean isOtpError);
    void showActionProcessingState(LoadingState loadingState, boolean showError);
    void showAuthenticationState(LoadingState loadingState, boolean isInitialLoading, boolean showError);
    void showOtpErrorVisibility(boolean isVisible);
    void showRegistrationUnfinishedVisibility(boolean isVisible);

    /**
     * One-shot: the OTP is delivered once and is not replayed to a view that re-attaches.
     */
    @OneExecution
    void showDebugOtp(String otp);

    @OneExecution
    void showSuccess();

    @OneExecution
    void showCancelled();
}
