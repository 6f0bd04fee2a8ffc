/*
 * View contract for password entry: showInput is replayed after a reattach, while clearCode and
 * navigation run only once.
 */
package ru.drarerex.auth.ui.recovery.password_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;

public interface IRecoveryPasswordEnterFragment extends MvpView {

    void showInput(String input);

    @OneExecution
    void clearCode();

    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
