/*
 * Gives the not-exists presenter its own new view state, which queues and replays commands for the
 * fragment.
 */
package ru.drarerex.auth.ui.sign_in.phone_not_exists;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SignInPhoneNotExistsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment$$State();
    }
}
