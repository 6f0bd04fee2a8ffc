/*
 * Records each call the phone-entry presenter makes on its view as a Moxy command and forwards it
 * to the attached views, so a recreated or late-attaching view catches up from the queue. Every
 * method keeps one order: create the command, let viewCommands.beforeApply queue it by its
 * strategy, stop if no view is attached, call each view, then run afterApply. State the screen
 * must show again uses AddToEndSingleStrategy: input text, button, metadata, loading states and
 * rules. One-off actions use OneExecutionStateStrategy and are dropped once applied: animation
 * end, dialogs, navigation, links and regulations.
 */
package ru.drarerex.auth.ui.sign_up.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.CheckBoxType;
import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPhoneMetadata;

public class ISignUpPhoneEnterFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> implements ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment {
  /**
   * With no view attached, the early return leaves this command queued. The animation-end signal
   * then reaches the next attached view once instead of being lost.
   */
  @Override
  public void animationEnd() {
    AnimationEndCommand animationEndCommand = new AnimationEndCommand();
    viewCommands.beforeApply(animationEndCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.animationEnd();
    }

    viewCommands.afterApply(animationEndCommand);
  }

  /**
   * The DialogFragment instance itself is stored in the command. A call made while no view is
   * attached therefore keeps that object referenced in the queue until a view arrives and shows
   * it.
   */
  @Override
  public void showDialog(DialogFragment dialogFragment) {
    ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
    viewCommands.beforeApply(showDialogCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showDialog(dialogFragment);
    }

    viewCommands.afterApply(showDialogCommand);
  }

  /**
   * Only the latest text is kept. For example, showInput("12") then showInput("123") leaves one
   * command, and a recreated view is given "123".
   */
  @Override
  public void showInput(String text) {
    ShowInputCommand showInputCommand = new ShowInputCommand(text);
    viewCommands.beforeApply(showInputCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showInput(text);
    }

    viewCommands.afterApply(showInputCommand);
  }

  /**
   * Same replace-latest rule as showInput. After calls with true and then false, a reattached view
   * sees only false, and the queue holds at most one button command.
   */
  @Override
  public void updateActionButton(boolean enabled) {
    UpdateActionButtonCommand updateActionButtonCommand = new UpdateActionButtonCommand(enabled);
    viewCommands.beforeApply(updateActionButtonCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.updateActionButton(enabled);
    }

    viewCommands.afterApply(updateActionButtonCommand);
  }

  /**
   * Replacing earlier metadata keeps at most one ShowMetadataCommand queued, and it holds a
   * reference to the last data object passed.
   */
  @Override
  public void showMetadata(AuthRegistrationPhoneMetadata data) {
    ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(data);
    viewCommands.beforeApply(showMetadataCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showMetadata(data);
    }

    viewCommands.afterApply(showMetadataCommand);
  }

  /**
   * Uses its own command class, separate from the phone-sending state, so replacing one leaves the
   * other queued. Both are replayed on reattach together with their error messages.
   */
  @Override
  public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
    ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
    viewCommands.beforeApply(showMetadataLoadingStateCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showMetadataLoadingState(loadingState, errorMessage);
    }

    viewCommands.afterApply(showMetadataLoadingStateCommand);
  }

  /**
   * Both arguments travel in one command. A replayed state therefore always comes with the error
   * message it was sent with, even when that message is null.
   */
  @Override
  public void showPhoneSendingState(LoadingState loadingState, String errorMessage) {
    ShowPhoneSendingStateCommand showPhoneSendingStateCommand = new ShowPhoneSendingStateCommand(loadingState, errorMessage);
    viewCommands.beforeApply(showPhoneSendingStateCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showPhoneSendingState(loadingState, errorMessage);
    }

    viewCommands.afterApply(showPhoneSendingStateCommand);
  }

  /**
   * Keeps only the newest CheckBoxType, so a recreated view restores the last rules checkbox state
   * the presenter reported.
   */
  @Override
  public void showRulesState(CheckBoxType rulesState) {
    ShowRulesStateCommand showRulesStateCommand = new ShowRulesStateCommand(rulesState);
    viewCommands.beforeApply(showRulesStateCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.showRulesState(rulesState);
    }

    viewCommands.afterApply(showRulesStateCommand);
  }

  /**
   * One-execution: applied to the views present now, or held until one attaches, then removed so a
   * rotation does not navigate twice.
   */
  @Override
  public void makeNavigationAction(SignUpNavigationAction action) {
    MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
    viewCommands.beforeApply(makeNavigationActionCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.makeNavigationAction(action);
    }

    viewCommands.afterApply(makeNavigationActionCommand);
  }

  /**
   * Not replayed after it runs, so reopening the screen does not open the browser again. A call
   * made without a view still waits in the queue.
   */
  @Override
  public void openLinkInBrowser(String link) {
    OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(link);
    viewCommands.beforeApply(openLinkInBrowserCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.openLinkInBrowser(link);
    }

    viewCommands.afterApply(openLinkInBrowserCommand);
  }

  /**
   * The symName string is forwarded unchanged to each view. Like the other one-off actions, it
   * stays queued only until it is applied.
   */
  @Override
  public void openRegulations(String symName) {
    OpenRegulationsCommand openRegulationsCommand = new OpenRegulationsCommand(symName);
    viewCommands.beforeApply(openRegulationsCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment view : views) {
      view.openRegulations(symName);
    }

    viewCommands.afterApply(openRegulationsCommand);
  }

  /**
   * Carries no data; the tag string given to super matches the view method this command replays.
   */
  public class AnimationEndCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    AnimationEndCommand() {
      super("animationEnd", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.animationEnd();
    }
  }

  public class ShowDialogCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final DialogFragment dialogFragment;

    ShowDialogCommand(DialogFragment dialogFragment) {
      super("showDialog", OneExecutionStateStrategy.class);
      this.dialogFragment = dialogFragment;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showDialog(dialogFragment);
    }
  }

  /**
   * apply is what runs when the queue is replayed to a newly attached view, and it passes the
   * stored text back to showInput.
   */
  public class ShowInputCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final String text;

    ShowInputCommand(String text) {
      super("showInput", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showInput(text);
    }
  }

  /**
   * enabled is a primitive boolean, so the queued value can never be null and is replayed exactly
   * as given.
   */
  public class UpdateActionButtonCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final boolean enabled;

    UpdateActionButtonCommand(boolean enabled) {
      super("updateActionButton", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.updateActionButton(enabled);
    }
  }

  public class ShowMetadataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final AuthRegistrationPhoneMetadata data;

    ShowMetadataCommand(AuthRegistrationPhoneMetadata data) {
      super("showMetadata", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showMetadata(data);
    }
  }

  /**
   * The fields are final and set once in the constructor, so a replay always reproduces the exact
   * pair captured at call time.
   */
  public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showMetadataLoadingState(loadingState, errorMessage);
    }
  }

  /**
   * Mirrors ShowMetadataLoadingStateCommand under a separate class, which is why the two states
   * are tracked apart in the queue.
   */
  public class ShowPhoneSendingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final LoadingState loadingState;

    public final String errorMessage;

    ShowPhoneSendingStateCommand(LoadingState loadingState, String errorMessage) {
      super("showPhoneSendingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showPhoneSendingState(loadingState, errorMessage);
    }
  }

  public class ShowRulesStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final CheckBoxType rulesState;

    ShowRulesStateCommand(CheckBoxType rulesState) {
      super("showRulesState", AddToEndSingleStrategy.class);
      this.rulesState = rulesState;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.showRulesState(rulesState);
    }
  }

  /**
   * Holds a reference to the action object, so the view receives the same instance the presenter
   * created.
   */
  public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final SignUpNavigationAction action;

    MakeNavigationActionCommand(SignUpNavigationAction action) {
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }

  public class OpenLinkInBrowserCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final String link;

    OpenLinkInBrowserCommand(String link) {
      super("openLinkInBrowser", OneExecutionStateStrategy.class);
      this.link = link;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.openLinkInBrowser(link);
    }
  }

  /**
   * Each of the eleven view methods above maps to exactly one nested command class with its own
   * tag.
   */
  public class OpenRegulationsCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment> {
    public final String symName;

    OpenRegulationsCommand(String symName) {
      super("openRegulations", OneExecutionStateStrategy.class);
      this.symName = symName;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_enter.ISignUpPhoneEnterFragment mvpView) {
      mvpView.openRegulations(symName);
    }
  }
}
