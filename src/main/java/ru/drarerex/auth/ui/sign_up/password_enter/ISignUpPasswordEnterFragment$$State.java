/*
 * Records each call made on the password-entry sign-up view as a command and forwards it to every
 * attached view, so a view attached later is restored by replaying the queued commands. Each
 * method creates its command, lets viewCommands.beforeApply place it by strategy, stops if no view
 * is attached, otherwise calls the same method on each view and then afterApply. Input, metadata
 * and both loading states use AddToEndSingleStrategy, so only the newest call of each survives.
 * Clearing the code and navigation use OneExecutionStateStrategy, so they run once and are removed
 * from the queue after being applied.
 */
package ru.drarerex.auth.ui.sign_up.password_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata;

public class ISignUpPasswordEnterFragment$$State extends MvpViewState<ISignUpPasswordEnterFragment> implements ISignUpPasswordEnterFragment {
  @Override
  public void clearCode() {
    // clearCode takes no arguments, so its command carries no data and only the method itself is
    // replayed.
    ISignUpPasswordEnterFragment$$State.ClearCodeCommand clearCodeCommand = new ISignUpPasswordEnterFragment$$State.ClearCodeCommand();
    viewCommands.beforeApply(clearCodeCommand);

    // When no view is attached the command waits in the queue, and afterApply is not reached, so a
    // pending clear or navigation is still delivered on the next attach.
    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.clearCode();
    }

    // For the one-execution clearCode command this removes it from the queue, so a view that
    // reattaches does not wipe the code again.
    viewCommands.afterApply(clearCodeCommand);
  }

  @Override
  public void makeNavigationAction(SignUpNavigationAction action) {
    ISignUpPasswordEnterFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ISignUpPasswordEnterFragment$$State.MakeNavigationActionCommand(action);
    viewCommands.beforeApply(makeNavigationActionCommand);

    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.makeNavigationAction(action);
    }

    viewCommands.afterApply(makeNavigationActionCommand);
  }

  @Override
  public void showInput(String input) {
    // The entered string is stored in the command, so a view that attaches later shows the last
    // input; each new call replaces the earlier ShowInputCommand.
    ISignUpPasswordEnterFragment$$State.ShowInputCommand showInputCommand = new ISignUpPasswordEnterFragment$$State.ShowInputCommand(input);
    viewCommands.beforeApply(showInputCommand);

    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.showInput(input);
    }

    viewCommands.afterApply(showInputCommand);
  }

  @Override
  public void showMetadata(AuthRegistrationPasswordMetadata data) {
    ISignUpPasswordEnterFragment$$State.ShowMetadataCommand showMetadataCommand = new ISignUpPasswordEnterFragment$$State.ShowMetadataCommand(data);
    viewCommands.beforeApply(showMetadataCommand);

    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.showMetadata(data);
    }

    viewCommands.afterApply(showMetadataCommand);
  }

  @Override
  public void showMetadataLoadingState(LoadingState loadingState, String errorText) {
    ISignUpPasswordEnterFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ISignUpPasswordEnterFragment$$State.ShowMetadataLoadingStateCommand(loadingState, errorText);
    viewCommands.beforeApply(showMetadataLoadingStateCommand);

    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.showMetadataLoadingState(loadingState, errorText);
    }

    viewCommands.afterApply(showMetadataLoadingStateCommand);
  }

  @Override
  public void showPasswordSendingState(LoadingState loadingState, String errorText) {
    // The sending state and the error text travel together in one command, so a replay shows an
    // error text only alongside the loading state it came with.
    ISignUpPasswordEnterFragment$$State.ShowPasswordSendingStateCommand showPasswordSendingStateCommand = new ISignUpPasswordEnterFragment$$State.ShowPasswordSendingStateCommand(loadingState, errorText);
    viewCommands.beforeApply(showPasswordSendingStateCommand);

    if (hasNotView()) return;

    for(ISignUpPasswordEnterFragment view : views) {
      view.showPasswordSendingState(loadingState, errorText);
    }

    viewCommands.afterApply(showPasswordSendingStateCommand);
  }

  /**
   * Uses OneExecutionStateStrategy to match the OneExecution annotation on clearCode, so clearing
   * is an event that happens once and is not part of the restored state.
   */
  public class ClearCodeCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    ClearCodeCommand() {
      super("clearCode", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.clearCode();
    }
  }

  public class MakeNavigationActionCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    public final SignUpNavigationAction action;

    MakeNavigationActionCommand(SignUpNavigationAction action) {
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }

  public class ShowInputCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    public final String input;

    ShowInputCommand(String input) {
      // The tag string is what AddToEndSingleStrategy matches on, so only ShowInputCommand
      // instances replace one another.
      super("showInput", AddToEndSingleStrategy.class);
      this.input = input;
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.showInput(input);
    }
  }

  public class ShowMetadataCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    public final AuthRegistrationPasswordMetadata data;

    ShowMetadataCommand(AuthRegistrationPasswordMetadata data) {
      super("showMetadata", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.showMetadata(data);
    }
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorText) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorText;
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.showMetadataLoadingState(loadingState, errorMessage);
    }
  }

  /**
   * The password-sending state has its own tag, separate from the metadata loading state, so both
   * can be restored independently of each other.
   */
  public class ShowPasswordSendingStateCommand extends ViewCommand<ISignUpPasswordEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowPasswordSendingStateCommand(LoadingState loadingState, String errorText) {
      super("showPasswordSendingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorText;
    }

    @Override
    public void apply(ISignUpPasswordEnterFragment mvpView) {
      mvpView.showPasswordSendingState(loadingState, errorMessage);
    }
  }
}
