/*
 * Moxy view state for the change-PIN error dialog, carrying its only command, showSessionEnd,
 * which reaches it through BankMvpView because IChangePinErrorDialogFragment declares nothing
 * itself.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IChangePinErrorDialogFragment$$State extends MvpViewState<IChangePinErrorDialogFragment> implements IChangePinErrorDialogFragment {
   public void showSessionEnd() {
      ViewCommand command = new IChangePinErrorDialogFragment$$State.ShowSessionEndCommand();
      this.viewCommands.beforeApply(command);
      // Without an attached dialog the queued command waits and is applied once when one attaches.
      if (this.hasNotView()) {
         return;
      }

      for(IChangePinErrorDialogFragment fragment: this.views) {
         fragment.showSessionEnd();
      }

      this.viewCommands.afterApply(command);
   }

   public class ShowSessionEndCommand extends ViewCommand<IChangePinErrorDialogFragment> {
      ShowSessionEndCommand() {
         // One execution: the session-end notice is not repeated.
         super("showSessionEnd", OneExecutionStateStrategy.class);
      }

      public void apply(IChangePinErrorDialogFragment fragment) {
         fragment.showSessionEnd();
      }
   }
}
