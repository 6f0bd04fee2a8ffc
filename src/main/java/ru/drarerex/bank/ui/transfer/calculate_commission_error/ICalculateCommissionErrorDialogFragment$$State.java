/*
 * Queues and forwards the two view calls of the commission-calculation error dialog, and both are
 * run-once commands. Each method queues its command through viewCommands.beforeApply and returns
 * early if no view is attached, so the command waits for the next attach. Otherwise it calls every
 * attached view and then afterApply.
 */
package ru.drarerex.bank.ui.transfer.calculate_commission_error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICalculateCommissionErrorDialogFragment$$State extends MvpViewState<ICalculateCommissionErrorDialogFragment> implements ICalculateCommissionErrorDialogFragment {

 	@Override
 	public void processResult() {
 		ProcessResultCommand command = new ProcessResultCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ICalculateCommissionErrorDialogFragment view : views) {
			view.processResult();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ProcessResultCommand extends ViewCommand<ICalculateCommissionErrorDialogFragment> {
 		 ProcessResultCommand() {
 			// Run-once, so a dialog that attaches again does not process the same result a second
 			// time.
 			super("processResult", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ICalculateCommissionErrorDialogFragment view) {
 			view.processResult();
 		}
 	}

 	@Override
 	public void showSessionEnd() {
 		ShowSessionEndCommand command = new ShowSessionEndCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ICalculateCommissionErrorDialogFragment view : views) {
			view.showSessionEnd();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowSessionEndCommand extends ViewCommand<ICalculateCommissionErrorDialogFragment> {
 		 ShowSessionEndCommand() {
 			// Run-once like processResult, so the session-end reaction is not replayed on each
 			// later attach.
 			super("showSessionEnd", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ICalculateCommissionErrorDialogFragment view) {
 			view.showSessionEnd();
 		}
 	}

}
