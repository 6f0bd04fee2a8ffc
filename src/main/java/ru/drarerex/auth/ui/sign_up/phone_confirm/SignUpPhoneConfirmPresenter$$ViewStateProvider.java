/*
 * Gives the confirm presenter a new ISignUpPhoneConfirmDialogFragment$$State, which queues and
 * replays its view calls.
 */
package ru.drarerex.auth.ui.sign_up.phone_confirm;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SignUpPhoneConfirmPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ISignUpPhoneConfirmDialogFragment$$State();
  }
}
