/*
 * Queues and forwards the PIN-entry screen's view calls in the same way as the confirmation
 * screen's state class, but without action loading state or input error commands. Each method
 * records its command through viewCommands.beforeApply, returns early when no view is attached,
 * calls every attached view, and then calls afterApply. Navigation, keyboard and session-end
 * requests are one-shot. Card data, button state, input and metadata loading keep only their
 * newest call for replay on attach.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

/**
 * The views list and the viewCommands queue are inherited from MvpViewState, and every method here
 * writes to the same queue.
 */
public class IPinCodeEnterFragment$$State extends MvpViewState<IPinCodeEnterFragment> implements IPinCodeEnterFragment {

  public class ShowCardDataCommand extends ViewCommand<IPinCodeEnterFragment> {
    public final CreditCardData data;

    ShowCardDataCommand(CreditCardData data) {
      // The tag showCardData makes a newer card-data call replace any queued one instead of
      // stacking.
      super("showCardData", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.showCardData(data);
    }
  }

  @Override
  public void showCardData(CreditCardData cardData) {
    ShowCardDataCommand command = new ShowCardDataCommand(cardData);
    // The command is queued first so that a view attaching after this call still receives it.
    viewCommands.beforeApply(command);
    // With no view, afterApply is skipped. Queued AddToEndSingle commands stay for replay, and
    // queued one-shot commands stay until they have run.
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.showCardData(cardData);
    }

    viewCommands.afterApply(command);
  }

  public class MakeNavigationActionCommand extends ViewCommand<IPinCodeEnterFragment> {
    public final ChangePinNavigationAction action;

    MakeNavigationActionCommand(ChangePinNavigationAction action) {
      // A one-shot command that is removed in afterApply after views run it. Navigation issued
      // while detached runs on the next attach and is then discarded.
      super("makeNavigationAction", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.makeNavigationAction(action);
    }
  }

  @Override
  public void makeNavigationAction(ChangePinNavigationAction action) {
    MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.makeNavigationAction(action);
    }

    // Runs only after a non-empty views loop, so a one-shot action is removed only once some view
    // has handled it.
    viewCommands.afterApply(command);
  }

  public class SetButtonEnableCommand extends ViewCommand<IPinCodeEnterFragment> {
    public final boolean isEnable;

    SetButtonEnableCommand(boolean isEnable) {
      super("setButtonEnable", AddToEndSingleStrategy.class);
      this.isEnable = isEnable;
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.setButtonEnable(isEnable);
    }
  }

  @Override
  public void setButtonEnable(boolean enable) {
    SetButtonEnableCommand command = new SetButtonEnableCommand(enable);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.setButtonEnable(enable);
    }

    viewCommands.afterApply(command);
  }

  public class ShowInputCommand extends ViewCommand<IPinCodeEnterFragment> {
    public final String input;

    ShowInputCommand(String input) {
      // With typed input "1" and then "12", the queue keeps only the "12" command because both
      // share the tag showInput.
      super("showInput", AddToEndSingleStrategy.class);
      this.input = input;
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.showInput(input);
    }
  }

  @Override
  public void showInput(String inputCharacters) {
    ShowInputCommand command = new ShowInputCommand(inputCharacters);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.showInput(inputCharacters);
    }

    viewCommands.afterApply(command);
  }

  public class ShowKeyboardCommand extends ViewCommand<IPinCodeEnterFragment> {
    ShowKeyboardCommand() {
      // Marked one-shot so the keyboard request is not repeated when the view is recreated.
      super("showKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.showKeyboard();
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.showKeyboard();
    }

    viewCommands.afterApply(command);
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<IPinCodeEnterFragment> {
    public final LoadingState loadingState;

    ShowMetadataLoadingStateCommand(LoadingState loadingState) {
      // The latest LoadingState under this tag is what a newly attached view receives, and earlier
      // states are replaced.
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.showMetadataLoadingState(loadingState);
    }
  }

  @Override
  public void showMetadataLoadingState(LoadingState loadingState) {
    ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.showMetadataLoadingState(loadingState);
    }

    viewCommands.afterApply(command);
  }

  public class ShowSessionEndCommand extends ViewCommand<IPinCodeEnterFragment> {
    ShowSessionEndCommand() {
      // showSessionEnd is inherited through BankMvpView rather than declared in
      // IPinCodeEnterFragment, and it runs only once.
      super("showSessionEnd", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IPinCodeEnterFragment mvpView) {
      mvpView.showSessionEnd();
    }
  }

  @Override
  public void showSessionEnd() {
    ShowSessionEndCommand command = new ShowSessionEndCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;

    for(IPinCodeEnterFragment view : views) {
      view.showSessionEnd();
    }

    viewCommands.afterApply(command);
  }

}
