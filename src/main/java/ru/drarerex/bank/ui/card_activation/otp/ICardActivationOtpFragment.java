/*
 * Declares the calls a presenter makes on the OTP step: showing the phone, two error indicators, a
 * minutes and seconds timer, two loading states, and navigation. Only navigation is marked
 * @OneExecution, so it runs once instead of being replayed on reattach.
 */
package ru.drarerex.bank.ui.card_activation.otp;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.CardActivationNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ICardActivationOtpFragment extends BankMvpView {

    void showData(String phone);

    void showOtpErrorView();

    void showErrorOtp(boolean isVisible);

    void bindTimer(Integer minutes, Integer seconds);

    void showMetadataLoadingState(LoadingState state, boolean isInitialLoading);

    void showActionLoadingState(LoadingState state);

    @OneExecution
    void makeNavigationAction(CardActivationNavigationAction action);

}
