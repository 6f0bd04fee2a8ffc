/*
 * Records each call the presenter makes on the code-entry screen as a command object, so that a
 * view which attaches later, or reattaches after being recreated, can be brought up to date. Each
 * public method builds its command and hands it to viewCommands.beforeApply, which applies the
 * command's strategy to the stored queue. It then forwards the call to every attached view and
 * finally calls afterApply. AddToEndSingleStrategy commands keep only their newest instance, so a
 * returning view sees the last timer, input, metadata and loading states.
 * OneExecutionStateStrategy commands are dropped once they have run.
 */
package ru.drarerex.auth.ui.sign_up.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPhoneConfirmMetadata;

/**
 * The presenter calls these methods as if they were on the view itself; the inherited views set
 * holds whichever fragments are attached at that moment, and it may be empty.
 */
public class ISignUpCodeEnterFragment$$State extends MvpViewState<ISignUpCodeEnterFragment> implements ISignUpCodeEnterFragment {
	public ISignUpCodeEnterFragment$$State() {
	}

	/**
	 * One-execution strategy: if no view is attached, beforeApply has already queued the command
	 * and the early return leaves it there, so the back action runs once on the next view to
	 * attach.
	 */
	public void back() {
		ISignUpCodeEnterFragment$$State.BackCommand command = new ISignUpCodeEnterFragment$$State.BackCommand();
		viewCommands.beforeApply(command);

		// Returning before afterApply is what keeps a one-execution command waiting in the queue;
		// keep-latest commands need nothing more here, because beforeApply already stored them.
		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.back();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Each call replaces the stored timer command, so after ten ticks while detached only the last
	 * pair, for example 0 and 45, is replayed rather than all ten.
	 */
	public void bindTimer(Integer minutes, Integer seconds) {
		ISignUpCodeEnterFragment$$State.BindTimerCommand command = new ISignUpCodeEnterFragment$$State.BindTimerCommand(minutes, seconds);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.bindTimer(minutes, seconds);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Runs once, either on the views attached now or on the next view to attach, and is not
	 * replayed on later reattaches.
	 */
	public void clearCode() {
		ISignUpCodeEnterFragment$$State.ClearCodeCommand command = new ISignUpCodeEnterFragment$$State.ClearCodeCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.clearCode();
		}

		viewCommands.afterApply(command);
	}

	public void makeNavigationAction(SignUpNavigationAction navigationAction) {
		ISignUpCodeEnterFragment$$State.MakeNavigationActionCommand command = new ISignUpCodeEnterFragment$$State.MakeNavigationActionCommand(navigationAction);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.makeNavigationAction(navigationAction);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Only the newest sending state and its error text stay queued, so an earlier error is
	 * replaced by whatever state is reported next.
	 */
	public void showCodeSendingState(LoadingState sendingState, String errorMessage) {
		ISignUpCodeEnterFragment$$State.ShowCodeSendingStateCommand command = new ISignUpCodeEnterFragment$$State.ShowCodeSendingStateCommand(sendingState, errorMessage);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.showCodeSendingState(sendingState, errorMessage);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The command holds this DialogFragment instance until it runs, so a dialog requested while no
	 * view is attached is shown by the fragment that attaches next.
	 */
	public void showDialog(DialogFragment dialogFragment) {
		ISignUpCodeEnterFragment$$State.ShowDialogCommand command = new ISignUpCodeEnterFragment$$State.ShowDialogCommand(dialogFragment);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.showDialog(dialogFragment);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The phone number is kept with keep-latest behaviour, so a recreated view redisplays the
	 * value from the most recent call.
	 */
	public void showInput(String phoneNumber) {
		ISignUpCodeEnterFragment$$State.ShowInputCommand command = new ISignUpCodeEnterFragment$$State.ShowInputCommand(phoneNumber);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.showInput(phoneNumber);
		}

		viewCommands.afterApply(command);
	}

	public void showMetadata(AuthRegistrationPhoneConfirmMetadata data) {
		ISignUpCodeEnterFragment$$State.ShowMetadataCommand command = new ISignUpCodeEnterFragment$$State.ShowMetadataCommand(data);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.showMetadata(data);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Stored apart from the code-sending state, so each loading state keeps its own latest value.
	 */
	public void showMetadataLoadingState(LoadingState metadataLoadingState, String errorMessage) {
		ISignUpCodeEnterFragment$$State.ShowMetadataLoadingStateCommand command = new ISignUpCodeEnterFragment$$State.ShowMetadataLoadingStateCommand(metadataLoadingState, errorMessage);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpCodeEnterFragment view : views) {
			view.showMetadataLoadingState(metadataLoadingState, errorMessage);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The string passed to super is the command's tag, and the class picks the strategy; apply
	 * repeats the view call with the captured values when the queue is restored onto a view.
	 */
	public class ShowMetadataCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final AuthRegistrationPhoneConfirmMetadata data;

		ShowMetadataCommand(AuthRegistrationPhoneConfirmMetadata data) {
			super("showMetadata", AddToEndSingleStrategy.class);
			this.data = data;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.showMetadata(data);
		}
	}

	public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final LoadingState loadingState;

		public final String errorMessage;

		ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
			super("showMetadataLoadingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.showMetadataLoadingState(loadingState, errorMessage);
		}
	}

	public class ShowInputCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final String input;

		ShowInputCommand(String input) {
			super("showInput", AddToEndSingleStrategy.class);
			this.input = input;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.showInput(input);
		}
	}

	public class ShowCodeSendingStateCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final LoadingState loadingState;

		public final String errorMessage;

		ShowCodeSendingStateCommand(LoadingState loadingState, String errorMessage) {
			super("showCodeSendingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.showCodeSendingState(loadingState, errorMessage);
		}
	}

	/**
	 * Keeps the boxed Integer arguments exactly as passed, so null values reach the view unchanged
	 * on replay.
	 */
	public class BindTimerCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final Integer min;

		public final Integer sec;

		BindTimerCommand(Integer min, Integer sec) {
			super("bindTimer", AddToEndSingleStrategy.class);
			this.min = min;
			this.sec = sec;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.bindTimer(min, sec);
		}
	}

	/**
	 * Carries no data; its only effect on replay is the single clearCode call.
	 */
	public class ClearCodeCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		ClearCodeCommand() {
			super("clearCode", OneExecutionStateStrategy.class);
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.clearCode();
		}
	}

	public class MakeNavigationActionCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final SignUpNavigationAction action;

		MakeNavigationActionCommand(SignUpNavigationAction action) {
			super("makeNavigationAction", OneExecutionStateStrategy.class);
			this.action = action;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.makeNavigationAction(action);
		}
	}

	public class ShowDialogCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		public final DialogFragment dialogFragment;

		ShowDialogCommand(DialogFragment dialogFragment) {
			super("showDialog", OneExecutionStateStrategy.class);
			this.dialogFragment = dialogFragment;
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.showDialog(dialogFragment);
		}
	}

	public class BackCommand extends ViewCommand<ISignUpCodeEnterFragment> {
		BackCommand() {
			super("back", OneExecutionStateStrategy.class);
		}

		public void apply(ISignUpCodeEnterFragment mvpView) {
			mvpView.back();
		}
	}
}
