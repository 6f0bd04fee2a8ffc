/*
 * Records each call made on the email-entry sign-up view as a command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date by replaying the queue.
 * Each interface method builds its command, passes it to viewCommands.beforeApply so the command's
 * strategy can place it in the queue, returns early when no view is attached, otherwise calls the
 * same method on each view, and finally calls afterApply. Metadata, input correctness and both
 * loading states use AddToEndSingleStrategy, which keeps only the newest call of each. Navigation
 * uses OneExecutionStateStrategy, so it is not replayed once it has run.
 */
package ru.drarerex.auth.ui.sign_up.email_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationEmailMetadata;

public class ISignUpEmailEnterFragment$$State extends MvpViewState<ISignUpEmailEnterFragment> implements ISignUpEmailEnterFragment {
  @Override
  public void makeNavigationAction(SignUpNavigationAction action) {
    ISignUpEmailEnterFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ISignUpEmailEnterFragment$$State.MakeNavigationActionCommand(action);
    // The command is queued before the view check, so a navigation issued while no view is
    // attached is kept and delivered when one attaches.
    viewCommands.beforeApply(makeNavigationActionCommand);

    // With no view attached the command stays queued, and afterApply is skipped so the
    // one-execution command is not dropped before any view has run it.
    if (hasNotView()) return;

    for(ISignUpEmailEnterFragment view : views) {
      view.makeNavigationAction(action);
    }

    // Under OneExecutionStateStrategy this removes the command from the queue, so a view that
    // attaches afterwards does not navigate a second time.
    viewCommands.afterApply(makeNavigationActionCommand);
  }

  @Override
  public void showEmailSendingState(LoadingState loadingState, String errorText) {
    // The loading state and the error text go into one command, so a replay restores both from the
    // same call rather than mixing values from different calls.
    ISignUpEmailEnterFragment$$State.ShowEmailSendingStateCommand showEmailSendingStateCommand = new ISignUpEmailEnterFragment$$State.ShowEmailSendingStateCommand(loadingState, errorText);
    viewCommands.beforeApply(showEmailSendingStateCommand);

    if (hasNotView()) return;

    for(ISignUpEmailEnterFragment view : views) {
      view.showEmailSendingState(loadingState, errorText);
    }

    viewCommands.afterApply(showEmailSendingStateCommand);
  }

  @Override
  public void showInputCorrectness(boolean isCorrect) {
    ISignUpEmailEnterFragment$$State.ShowInputCorrectnessCommand showInputCorrectnessCommand = new ISignUpEmailEnterFragment$$State.ShowInputCorrectnessCommand(isCorrect);
    viewCommands.beforeApply(showInputCorrectnessCommand);

    if (hasNotView()) return;

    for(ISignUpEmailEnterFragment view : views) {
      view.showInputCorrectness(isCorrect);
    }

    viewCommands.afterApply(showInputCorrectnessCommand);
  }

  @Override
  public void showMetadata(AuthRegistrationEmailMetadata data) {
    ISignUpEmailEnterFragment$$State.ShowMetadataCommand showMetadataCommand = new ISignUpEmailEnterFragment$$State.ShowMetadataCommand(data);
    viewCommands.beforeApply(showMetadataCommand);

    if (hasNotView()) return;

    for(ISignUpEmailEnterFragment view : views) {
      view.showMetadata(data);
    }

    viewCommands.afterApply(showMetadataCommand);
  }

  @Override
  public void showMetadataLoadingState(LoadingState loadingState, String errorText) {
    ISignUpEmailEnterFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ISignUpEmailEnterFragment$$State.ShowMetadataLoadingStateCommand(loadingState, errorText);
    viewCommands.beforeApply(showMetadataLoadingStateCommand);

    if (hasNotView()) return;

    for(ISignUpEmailEnterFragment view : views) {
      view.showMetadataLoadingState(loadingState, errorText);
    }

    viewCommands.afterApply(showMetadataLoadingStateCommand);
  }

  /**
   * The tag passed to super is what AddToEndSingleStrategy compares when it drops the earlier
   * command, so each method has its own tag and replacing one kind never removes another.
   */
  public class ShowMetadataCommand extends ViewCommand<ISignUpEmailEnterFragment> {
    public final AuthRegistrationEmailMetadata data;

    ShowMetadataCommand(AuthRegistrationEmailMetadata data) {
      super("showMetadata", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(ISignUpEmailEnterFragment mvpView) {
      mvpView.showMetadata(data);
    }
  }

  public class ShowInputCorrectnessCommand extends ViewCommand<ISignUpEmailEnterFragment> {
    /**
     * Holds the isCorrect argument under a different name, and apply passes it back unchanged.
     */
    public final boolean isInputValid;

    ShowInputCorrectnessCommand(boolean isCorrect) {
      super("showInputCorrectness", AddToEndSingleStrategy.class);
      this.isInputValid = isCorrect;
    }

    @Override
    public void apply(ISignUpEmailEnterFragment mvpView) {
      mvpView.showInputCorrectness(isInputValid);
    }
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpEmailEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorText) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorText;
    }

    @Override
    public void apply(ISignUpEmailEnterFragment mvpView) {
      mvpView.showMetadataLoadingState(loadingState, errorMessage);
    }
  }

  public class ShowEmailSendingStateCommand extends ViewCommand<ISignUpEmailEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowEmailSendingStateCommand(LoadingState loadingState, String errorText) {
      super("showEmailSendingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorText;
    }

    @Override
    public void apply(ISignUpEmailEnterFragment mvpView) {
      mvpView.showEmailSendingState(loadingState, errorMessage);
    }
  }

  /**
   * Navigation is the only command here with OneExecutionStateStrategy, which matches the
   * OneExecution annotation on the interface method.
   */
  public class MakeNavigationActionCommand extends ViewCommand<ISignUpEmailEnterFragment> {
    public final SignUpNavigationAction action;

    MakeNavigationActionCommand(SignUpNavigationAction action) {
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(ISignUpEmailEnterFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }
}
