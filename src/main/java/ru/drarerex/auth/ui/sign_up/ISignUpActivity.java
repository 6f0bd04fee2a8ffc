/*
 * Declares the calls a presenter makes on the sign-up activity: navigation, fragment display, a
 * dial confirmation and the registration start state.
 */
package ru.drarerex.auth.ui.sign_up;

import androidx.fragment.app.Fragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;

public interface ISignUpActivity extends MvpView {
    @OneExecution
    void performBack();

    @OneExecution
    void openMain(GorodAction completeAction);

    @OneExecution
    void openDial(String phone);

    @OneExecution
    void pushFragment(Fragment fragment);

    /**
     * Carries no strategy annotation, so unlike pushFragment its call is kept and replayed rather
     * than run once.
     */
    void showInitFragment(Fragment fragment);

    @OneExecution
    void openSignIn(String phoneNumber, GorodAction gorodAction);

    void showRegistrationStartingState(
            LoadingState loadingState,
            ResultModal errorModal,
            String errorMessage
    );

    @OneExecution
    void showDialConfirmation(String phone);
}
