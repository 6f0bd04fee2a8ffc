/*
 * Supplies the confirm presenter with a fresh view state, so each presenter queues its own view
 * commands.
 */
package ru.drarerex.auth.ui.sign_in.phone_confirm;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SignInPhoneConfirmPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment$$State();
    }
}
