/*
 * Contract for the phone-not-exists screen: show an error modal, and close or navigate only once
 * per call via @OneExecution.
 */
package ru.drarerex.auth.ui.sign_in.phone_not_exists;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.network.ResultModal;

public interface ISignInPhoneNotExistsFragment extends MvpView {
    void showData(ResultModal errorModal);
    @OneExecution
    void close();
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
