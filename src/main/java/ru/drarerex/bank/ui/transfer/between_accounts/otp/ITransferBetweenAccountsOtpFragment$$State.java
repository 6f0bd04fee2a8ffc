/*
 * Records each call made on the OTP transfer screen's view interface as a command that can be
 * replayed, and forwards the call to every attached view. Each method builds a command that holds
 * its arguments and passes it to viewCommands.beforeApply, so the queue's strategy can store it.
 * It then calls the same method on each view in views and finishes with afterApply. A view that
 * attaches later is brought up to date when the queued commands are replayed through their apply
 * methods.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.otp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferBetweenAccountsOtpFragment$$State extends MvpViewState<ITransferBetweenAccountsOtpFragment> implements ITransferBetweenAccountsOtpFragment {

 	/**
 	 * The command is queued before the attachment check, so a call made while no view is attached
 	 * is kept in viewCommands and reaches the view when it next attaches.
 	 */
 	@Override
 	public void showOtpData(Otp otp) {
 		ShowOtpDataCommand command = new ShowOtpDataCommand(otp);
 		viewCommands.beforeApply(command);

 		// With no view attached the method ends here and afterApply is skipped, so the command
 		// stays in the queue as beforeApply left it.
 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showOtpData(otp);
 		}

 		// afterApply lets the strategy act after the views have run the call; for a run-once
 		// strategy, this is where the command leaves the queue.
 		viewCommands.afterApply(command);
 	}

 	/**
 	 * Replayable form of showOtpData. The Otp is held in a public final field so the queue can
 	 * pass the same reference to views that attach later.
 	 */
 	public class ShowOtpDataCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		public final Otp otp;

 		 ShowOtpDataCommand(Otp otp) {
 			// The tag "showOtpData" with AddToEndSingleStrategy means a newer showOtpData replaces
 			// any older one in the queue, so a view that attaches again sees only the latest Otp.
 			super("showOtpData", AddToEndSingleStrategy.class);
 			this.otp = otp;
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showOtpData(otp);
 		}
 	}

 	@Override
 	public void showExecuteState(LoadingState state) {
 		// Same flow as showOtpData. Only the latest LoadingState stays queued, so a returning view
 		// shows the current execution state and not every earlier step.
 		ShowExecuteStateCommand command = new ShowExecuteStateCommand(state);
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showExecuteState(state);
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowExecuteStateCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		public final LoadingState loadingState;

 		 ShowExecuteStateCommand(LoadingState loadingState) {
 			super("showExecuteState", AddToEndSingleStrategy.class);
 			this.loadingState = loadingState;
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showExecuteState(loadingState);
 		}
 	}

 	@Override
 	public void showOtpErrorView() {
 		ShowOtpErrorViewCommand command = new ShowOtpErrorViewCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showOtpErrorView();
 		}

 		viewCommands.afterApply(command);
 	}

 	/**
 	 * Takes no arguments, so every queued copy is identical. With AddToEndSingleStrategy at most
 	 * one copy stays queued, and it moves to the end on each new call.
 	 */
 	public class ShowOtpErrorViewCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 ShowOtpErrorViewCommand() {
 			super("showOtpErrorView", AddToEndSingleStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showOtpErrorView();
 		}
 	}

 	@Override
 	public void enableActionButton(boolean isEnable) {
 		// Calling this with true and then false leaves only the false command queued, so a view
 		// that attaches again gets a disabled button.
 		EnableActionButtonCommand command = new EnableActionButtonCommand(isEnable);
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.enableActionButton(isEnable);
 		}

 		viewCommands.afterApply(command);
 	}

 	public class EnableActionButtonCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		public final boolean isEnable;

 		 EnableActionButtonCommand(boolean isEnable) {
 			super("enableActionButton", AddToEndSingleStrategy.class);
 			this.isEnable = isEnable;
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.enableActionButton(isEnable);
 		}
 	}

 	@Override
 	public void bindTimer(Integer min, Integer sec) {
 		// Minutes and seconds travel in one command, so a replay never pairs minutes from one call
 		// with seconds from another; bindTimer(1, 30) followed by bindTimer(1, 29) leaves only (1,
 		// 29) queued.
 		BindTimerCommand command = new BindTimerCommand(min, sec);
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.bindTimer(min, sec);
 		}

 		viewCommands.afterApply(command);
 	}

 	public class BindTimerCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		public final Integer min;
 		public final Integer sec;

 		 BindTimerCommand(Integer min, Integer sec) {
 			super("bindTimer", AddToEndSingleStrategy.class);
 			this.min = min;
 			this.sec = sec;
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.bindTimer(min, sec);
 		}
 	}

 	@Override
 	public void showErrorOtp() {
 		ShowErrorOtpCommand command = new ShowErrorOtpCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showErrorOtp();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowErrorOtpCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 ShowErrorOtpCommand() {
 			// OneExecutionStateStrategy matches the interface's @OneExecution and runs the command
 			// once, so it is not replayed on later attaches. A call made while no view is attached
 			// still waits for the first attach.
 			super("showErrorOtp", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showErrorOtp();
 		}
 	}

 	@Override
 	public void hideErrorOtp() {
 		HideErrorOtpCommand command = new HideErrorOtpCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.hideErrorOtp();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class HideErrorOtpCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 HideErrorOtpCommand() {
 			// Run-once like showErrorOtp, so an earlier show and hide pair is not replayed to a
 			// view that attaches again.
 			super("hideErrorOtp", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.hideErrorOtp();
 		}
 	}

 	@Override
 	public void hideKeyboard() {
 		HideKeyboardCommand command = new HideKeyboardCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.hideKeyboard();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class HideKeyboardCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 HideKeyboardCommand() {
 			// Run-once, so a later attach does not hide the keyboard a second time.
 			super("hideKeyboard", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.hideKeyboard();
 		}
 	}

 	@Override
 	public void showTransferError() {
 		ShowTransferErrorCommand command = new ShowTransferErrorCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showTransferError();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowTransferErrorCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 ShowTransferErrorCommand() {
 			// Unlike the OTP error commands, the transfer error uses AddToEndSingleStrategy, so it
 			// stays queued and is shown again to a view that attaches again.
 			super("showTransferError", AddToEndSingleStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showTransferError();
 		}
 	}

 	@Override
 	public void showTransferAntifraudError() {
 		ShowTransferAntifraudErrorCommand command = new ShowTransferAntifraudErrorCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showTransferAntifraudError();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowTransferAntifraudErrorCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 ShowTransferAntifraudErrorCommand() {
 			// Kept for replay in the same way as showTransferError but under its own tag, so both
 			// error commands can be in the queue at the same time.
 			super("showTransferAntifraudError", AddToEndSingleStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showTransferAntifraudError();
 		}
 	}

 	@Override
 	public void makeNavigationAction(TransferBetweenAccountsNavigation action) {
 		// Because the action is queued before the attachment check, an action requested while no
 		// view is attached is delivered once a view attaches.
 		MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.makeNavigationAction(action);
 		}

 		viewCommands.afterApply(command);
 	}

 	public class MakeNavigationActionCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		public final TransferBetweenAccountsNavigation action;

 		 MakeNavigationActionCommand(TransferBetweenAccountsNavigation action) {
 			// Run-once, so each navigation step happens a single time and is not repeated when the
 			// screen attaches again.
 			super("makeNavigationAction", OneExecutionStateStrategy.class);
 			this.action = action;
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.makeNavigationAction(action);
 		}
 	}

 	/**
 	 * ITransferBetweenAccountsOtpFragment does not declare showSessionEnd, so this implements it
 	 * for the BankMvpView supertype, using the same queue-then-forward flow.
 	 */
 	@Override
 	public void showSessionEnd() {
 		ShowSessionEndCommand command = new ShowSessionEndCommand();
 		viewCommands.beforeApply(command);

 		if (hasNotView()) {
			return;
		}
 		for (ITransferBetweenAccountsOtpFragment view : views) {
			view.showSessionEnd();
 		}

 		viewCommands.afterApply(command);
 	}

 	public class ShowSessionEndCommand extends ViewCommand<ITransferBetweenAccountsOtpFragment> {
 		 ShowSessionEndCommand() {
 			super("showSessionEnd", OneExecutionStateStrategy.class);
 		}

 		@Override
 		public void apply(ITransferBetweenAccountsOtpFragment view) {
 			view.showSessionEnd();
 		}
 	}

}
