/*
 * Records each call the PIN-confirmation screen receives as a Moxy view command and forwards it to
 * the attached views, so that a view attaching later is brought up to date from the stored
 * commands. Every public method follows the same order: build the command, pass it to
 * viewCommands.beforeApply, return early when no view is attached, call the same method on each
 * attached view, then call afterApply. The tag and strategy class given to each command decide
 * what the queue keeps. AddToEndSingleStrategy keeps only the newest call per tag, and
 * OneExecutionStateStrategy drops the call once views have run it.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

/**
 * The views list and the viewCommands queue come from MvpViewState and are shared by every method
 * below, so the order of calls here is the order replayed to a newly attached view.
 */
public class IPinCodeConfirmFragment$$State extends MvpViewState<IPinCodeConfirmFragment> implements IPinCodeConfirmFragment {

  /**
   * Stored under tag showCardData with AddToEndSingleStrategy, so the queue holds at most one
   * card-data command. Calling showCardData(a) and then showCardData(b) while detached leaves only
   * b to replay.
   */
  public class ShowCardDataCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final CreditCardData data;

    ShowCardDataCommand(CreditCardData data) {
      super("showCardData", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showCardData(data);
    }
  }

  @Override
  public void showCardData(CreditCardData cardData) {
    ShowCardDataCommand command = new ShowCardDataCommand(cardData);
    // The command is recorded before the view check so that it is queued even with no view
    // attached. Without that, a fragment attaching afterwards would never receive it.
    viewCommands.beforeApply(command);
    // Returning here also skips afterApply, which is harmless for AddToEndSingleStrategy because
    // that command already sits in the queue.
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showCardData(cardData);
    }

    viewCommands.afterApply(command);
  }

  public class MakeNavigationActionCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final ChangePinNavigationAction action;

    MakeNavigationActionCommand(ChangePinNavigationAction action) {
      // OneExecutionStateStrategy appends the command and removes it in afterApply once views have
      // run it, so a navigation action happens once. If no view is attached, the early return
      // leaves it queued until the next attach.
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }

  @Override
  public void makeNavigationAction(ChangePinNavigationAction action) {
    MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.makeNavigationAction(action);
    }

    // Reached only when at least one view took the call, which is what lets a one-shot command
    // leave the queue.
    viewCommands.afterApply(command);
  }

  public class SetButtonEnableCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final boolean isEnable;

    SetButtonEnableCommand(boolean isEnable) {
      super("setButtonEnable", AddToEndSingleStrategy.class);
      this.isEnable = isEnable;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.setButtonEnable(isEnable);
    }
  }

  @Override
  public void setButtonEnable(boolean enable) {
    SetButtonEnableCommand command = new SetButtonEnableCommand(enable);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.setButtonEnable(enable);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Its tag differs from that of showMetadataLoadingState, so the queue keeps the latest
   * LoadingState of each kind separately and replays both.
   */
  public class ShowActionLoadingStateCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final LoadingState loadingState;

    ShowActionLoadingStateCommand(LoadingState loadingState) {
      super("showActionLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showActionLoadingState(loadingState);
    }
  }

  @Override
  public void showActionLoadingState(LoadingState loadingState) {
    ShowActionLoadingStateCommand command = new ShowActionLoadingStateCommand(loadingState);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showActionLoadingState(loadingState);
    }

    viewCommands.afterApply(command);
  }

  public class ShowInputCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final String input;

    ShowInputCommand(String input) {
      // Each new call replaces the previous showInput command, so after calls with "1" and then
      // "12" a reattached view receives only "12".
      super("showInput", AddToEndSingleStrategy.class);
      this.input = input;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showInput(input);
    }
  }

  @Override
  public void showInput(String inputCharacters) {
    ShowInputCommand command = new ShowInputCommand(inputCharacters);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showInput(inputCharacters);
    }

    viewCommands.afterApply(command);
  }

  public class ShowInputErrorCommand extends ViewCommand<IPinCodeConfirmFragment> {
    ShowInputErrorCommand() {
      // Under AddToEndSingleStrategy the error command stays in the queue after it has been shown,
      // so it is applied again whenever a view attaches later.
      super("showInputError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showInputError();
    }
  }

  @Override
  public void showInputError() {
    ShowInputErrorCommand command = new ShowInputErrorCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showInputError();
    }

    viewCommands.afterApply(command);
  }

  public class ShowKeyboardCommand extends ViewCommand<IPinCodeConfirmFragment> {
    ShowKeyboardCommand() {
      // This command is one-shot, so a recreated view does not reopen the keyboard once the
      // request has already run.
      super("showKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showKeyboard();
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showKeyboard();
    }

    viewCommands.afterApply(command);
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<IPinCodeConfirmFragment> {
    public final LoadingState loadingState;

    ShowMetadataLoadingStateCommand(LoadingState loadingState) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showMetadataLoadingState(loadingState);
    }
  }

  @Override
  public void showMetadataLoadingState(LoadingState loadingState) {
    ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showMetadataLoadingState(loadingState);
    }

    viewCommands.afterApply(command);
  }

  public class ShowSessionEndCommand extends ViewCommand<IPinCodeConfirmFragment> {
    ShowSessionEndCommand() {
      // showSessionEnd is not declared in IPinCodeConfirmFragment itself but is inherited through
      // BankMvpView. Like navigation, it runs once and is then dropped.
      super("showSessionEnd", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IPinCodeConfirmFragment mvpView) {
      mvpView.showSessionEnd();
    }
  }

  @Override
  public void showSessionEnd() {
    ShowSessionEndCommand command = new ShowSessionEndCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeConfirmFragment view : views) {
      view.showSessionEnd();
    }

    viewCommands.afterApply(command);
  }

}
