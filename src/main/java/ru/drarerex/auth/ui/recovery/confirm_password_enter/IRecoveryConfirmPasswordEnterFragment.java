/*
 * Lists what the presenter can tell the confirm-password recovery screen. The four @OneExecution
 * methods are delivered once, and the other three are kept as latest state for replay.
 */
package ru.drarerex.auth.ui.recovery.confirm_password_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public interface IRecoveryConfirmPasswordEnterFragment extends MvpView {
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);

    @OneExecution
    void clearCode();

    @OneExecution
    void showUseBiometricDialog();

    @OneExecution
    void showSuccessDialog();

    void showInput(String input);

    void showInputCorrectness(boolean isNotEqualError);

    void showPasswordConfirmSendingState(LoadingState loadingState, String errorMessage);
}
