/*
 * Declares what the sign-in activity's view must support: navigating away, pushing or showing
 * fragments, going back, and showing sign-out and dial dialogs.
 */
package ru.drarerex.auth.ui.sign_in;

import androidx.fragment.app.Fragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;

public interface ISignInActivity extends MvpView {

    @OneExecution
    void openIntro(GorodAction gorodAction);

    @OneExecution
    void openSignUp(String phoneNumber, GorodAction gorodAction);

    @OneExecution
    void openMain(GorodAction gorodAction);

    @OneExecution
    void openDial(String dialString);

    @OneExecution
    void pushFragment(Fragment fragment);

    @OneExecution
    void performBack();

    /**
     * This method and showSignOutState have no strategy annotation; the generated state class
     * queues both as add-to-end-single, so their latest values are reapplied on reattach.
     */
    void showInitFragment(Fragment fragment);

    void showSignOutState(LoadingState loadingState, String errorMessage);

    @OneExecution
    void showSignOutConfirmation();

    @OneExecution
    void showDialConfirmation(String phone);

}
