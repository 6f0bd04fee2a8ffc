/*
 * Moxy view state for the credit account transfer dialog. Each method wraps its call in a command,
 * queues it with viewCommands.beforeApply, sends the call straight to every attached view, and
 * then calls afterApply. All three commands use OneExecutionStateStrategy, so each action runs
 * once. If no view is attached, the command waits in the queue until one attaches. Once it has
 * run, it is removed and not replayed when the dialog is recreated.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICreditAccountTransferDialogFragment$$State extends MvpViewState<ICreditAccountTransferDialogFragment> implements ICreditAccountTransferDialogFragment {
  public void openTransferBetweenAccounts() {
    OpenTransferBetweenAccountsCommand command = new OpenTransferBetweenAccountsCommand();
    viewCommands.beforeApply(command);
    // The early return keeps the queued command pending instead of losing it, so it runs as soon
    // as a view attaches.
    if (hasNotView()) {
      return ;
    }
    for (ICreditAccountTransferDialogFragment view : views) {
      view.openTransferBetweenAccounts();
    }
    viewCommands.afterApply(command);
  }

  public void openTransferWithPhone() {
    OpenTransferWithPhoneCommand command = new OpenTransferWithPhoneCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditAccountTransferDialogFragment view : views) {
      view.openTransferWithPhone();
    }
    viewCommands.afterApply(command);
  }

  public void showSessionEnd() {
    ShowSessionEndCommand command = new ShowSessionEndCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditAccountTransferDialogFragment view : views) {
      view.showSessionEnd();
    }
    viewCommands.afterApply(command);
  }

  public class OpenTransferBetweenAccountsCommand extends ViewCommand<ICreditAccountTransferDialogFragment> {
    OpenTransferBetweenAccountsCommand() {
      // The queue uses this tag string and strategy class to identify the command and decide how
      // to handle it.
      super("openTransferBetweenAccounts", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditAccountTransferDialogFragment mvpView) {
      mvpView.openTransferBetweenAccounts();
    }
  }

  public class OpenTransferWithPhoneCommand extends ViewCommand<ICreditAccountTransferDialogFragment> {
    OpenTransferWithPhoneCommand() {
      super("openTransferWithPhone", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditAccountTransferDialogFragment mvpView) {
      mvpView.openTransferWithPhone();
    }
  }

  public class ShowSessionEndCommand extends ViewCommand<ICreditAccountTransferDialogFragment> {
    ShowSessionEndCommand() {
      super("showSessionEnd", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditAccountTransferDialogFragment mvpView) {
      mvpView.showSessionEnd();
    }
  }
}
