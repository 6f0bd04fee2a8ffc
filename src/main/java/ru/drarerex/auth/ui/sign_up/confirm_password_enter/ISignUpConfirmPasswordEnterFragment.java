/*
 * Declares the calls a presenter can make on the sign-up confirm-password screen. The matching
 * state class replays the unannotated methods, keeping the latest value of each. The three
 * @OneExecution methods are delivered once and then discarded: the biometric prompt, clearing the
 * code and navigation.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata;

public interface ISignUpConfirmPasswordEnterFragment extends MvpView {

    void showInput(String password);

    void showBackAvailability(boolean backAvailable);

    void showMetadata(AuthRegistrationPasswordConfirmMetadata metadata);

    void showMetadataLoadingState(LoadingState metadataLoadingState, String errorMessage);

    void showPasswordConfirmSendingState(LoadingState passwordConfirmSendingState, String errorMessage);

    void showActionLoadingState(LoadingState actionLoadingState, String errorMessage);

    @OneExecution
    void showUseBiometricDialog();

    @OneExecution
    void clearCode();

    @OneExecution
    void makeNavigationAction(SignUpNavigationAction navigationAction);
}
