/*
 * View contract for phone entry: makeNavigationAction and showDialog run only once per call, while
 * the input, button and sending-state calls are kept and replayed to a reattached view.
 */
package ru.drarerex.auth.ui.recovery.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public interface IRecoveryPhoneEnterFragment extends MvpView {

    void showInput(String phone);

    void updateActionButton(boolean enabled);

    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);

    @OneExecution
    void showDialog(DialogFragment dialog);

    void showPhoneSendingState(LoadingState loadingState, String message);
}
