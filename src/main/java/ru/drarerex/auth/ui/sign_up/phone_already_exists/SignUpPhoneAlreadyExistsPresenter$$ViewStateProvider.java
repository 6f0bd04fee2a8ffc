/*
 * Supplies the presenter with a new ISignUpPhoneAlreadyExistsFragment$$State, which queues and
 * replays the view calls routed through it.
 */
package ru.drarerex.auth.ui.sign_up.phone_already_exists;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SignUpPhoneAlreadyExistsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ISignUpPhoneAlreadyExistsFragment$$State();
  }
}
