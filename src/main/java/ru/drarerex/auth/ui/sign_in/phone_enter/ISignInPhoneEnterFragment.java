/*
 * View contract for phone entry. Three calls set the displayed state. The dialog and navigation
 * calls are marked @OneExecution, so they are delivered once rather than replayed.
 */
package ru.drarerex.auth.ui.sign_in.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public interface ISignInPhoneEnterFragment extends MvpView {
    void showInput(String phone);
    void updateActionButton(boolean enabled);
    void showPhoneSendingState(LoadingState state, String error);
    @OneExecution
    void showDialog(DialogFragment dialog);
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
