/*
 * Records each call the presenter makes on the phone-already-exists view as a Moxy command and
 * forwards it to the attached views, so a view that attaches later or is recreated gets the queued
 * commands replayed. Each method runs in the same order: build the command, hand it to
 * viewCommands.beforeApply so its strategy can queue it, return early when no view is attached,
 * call each view, then run afterApply so the strategy can drop it if needed. showData is kept as
 * the latest state, while navigation and close are delivered once.
 */
package ru.drarerex.auth.ui.sign_up.phone_already_exists;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.network.ResultModal;

public class ISignUpPhoneAlreadyExistsFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment> implements ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment {
  /**
   * Queued with AddToEndSingleStrategy, so this call replaces any earlier queued showData. A view
   * attached after the call still receives the latest modal.
   */
  @Override
  public void showData(ResultModal errorModal) {
    ShowDataCommand showDataCommand = new ShowDataCommand(errorModal);
    viewCommands.beforeApply(showDataCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment view : views) {
      view.showData(errorModal);
    }

    viewCommands.afterApply(showDataCommand);
  }

  @Override
  public void makeNavigationAction(SignUpNavigationAction action) {
    MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
    viewCommands.beforeApply(makeNavigationActionCommand);

    // Returning here skips afterApply, so the one-execution command stays queued. It runs when a
    // view attaches and is removed after that.
    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment view : views) {
      view.makeNavigationAction(action);
    }

    viewCommands.afterApply(makeNavigationActionCommand);
  }

  @Override
  public void close() {
    CloseCommand closeCommand = new CloseCommand();
    viewCommands.beforeApply(closeCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment view : views) {
      view.close();
    }

    viewCommands.afterApply(closeCommand);
  }

  /**
   * apply is called when the queue is replayed to a newly attached view, and it shows the stored
   * modal again.
   */
  public class ShowDataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment> {
    public final ResultModal errorModal;

    ShowDataCommand(ResultModal errorModal) {
      super("showData", AddToEndSingleStrategy.class);
      this.errorModal = errorModal;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment mvpView) {
      mvpView.showData(errorModal);
    }
  }

  public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment> {
    public final SignUpNavigationAction action;

    MakeNavigationActionCommand(SignUpNavigationAction action) {
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }

  /**
   * Carries no data; with OneExecutionStateStrategy, a close that has reached a view is not
   * replayed on a later reattach.
   */
  public class CloseCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_already_exists.ISignUpPhoneAlreadyExistsFragment mvpView) {
      mvpView.close();
    }
  }
}
