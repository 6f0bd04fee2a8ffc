/*
 * Commands the phone-already-exists presenter sends to its view. showData is kept and replayed as
 * the latest state, while navigation and close run only once.
 */
package ru.drarerex.auth.ui.sign_up.phone_already_exists;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.network.ResultModal;

public interface ISignUpPhoneAlreadyExistsFragment extends MvpView {

    void showData(ResultModal errorModal);

    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);

    @OneExecution
    void close();

}
