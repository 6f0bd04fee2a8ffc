/*
 * Queues each call made on the confirm-password screen so that attached views receive it now and a
 * view attaching later gets the stored commands replayed. Every public method creates its command,
 * lets viewCommands.beforeApply apply the strategy, and forwards the call to each attached view.
 * afterApply then lets a one-execution command remove itself. Input, back availability, metadata
 * and the three loading states use AddToEndSingleStrategy, so only the newest of each is replayed.
 * Clearing the code, navigation and the biometric prompt run once.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata;

/**
 * The inherited views set may be empty, for example while the fragment is recreated; commands then
 * wait in viewCommands instead of being lost.
 */
public class ISignUpConfirmPasswordEnterFragment$$State extends MvpViewState<ISignUpConfirmPasswordEnterFragment> implements ISignUpConfirmPasswordEnterFragment {
	public ISignUpConfirmPasswordEnterFragment$$State() {
	}

	/**
	 * One-execution strategy: the command is queued in beforeApply and taken out again in
	 * afterApply, so it reaches the current views once and is not kept for reattaches.
	 */
	public void clearCode() {
		ISignUpConfirmPasswordEnterFragment$$State.ClearCodeCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ClearCodeCommand();
		viewCommands.beforeApply(command);

		// When no view is attached, this return skips afterApply, leaving a one-execution command
		// queued for the next view to attach.
		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.clearCode();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The navigation action object is passed through unchanged and delivered once, either now or
	 * to the next view to attach.
	 */
	public void makeNavigationAction(SignUpNavigationAction navigationAction) {
		ISignUpConfirmPasswordEnterFragment$$State.MakeNavigationActionCommand command = new ISignUpConfirmPasswordEnterFragment$$State.MakeNavigationActionCommand(navigationAction);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.makeNavigationAction(navigationAction);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The action, metadata and password-confirm loading states are separate commands. A newer
	 * action state replaces only the previous action state, never the metadata or sending state.
	 */
	public void showActionLoadingState(LoadingState actionLoadingState, String errorMessage) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowActionLoadingStateCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowActionLoadingStateCommand(actionLoadingState, errorMessage);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showActionLoadingState(actionLoadingState, errorMessage);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The boolean is captured in the command, so a recreated view restores the last
	 * back-availability value passed here.
	 */
	public void showBackAvailability(boolean backAvailable) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowBackAvailabilityCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowBackAvailabilityCommand(backAvailable);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showBackAvailability(backAvailable);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The password string stays in the queued command so a recreated view can redisplay it, until
	 * the next showInput call replaces it.
	 */
	public void showInput(String password) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowInputCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowInputCommand(password);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showInput(password);
		}

		viewCommands.afterApply(command);
	}

	public void showMetadata(AuthRegistrationPasswordConfirmMetadata metadata) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowMetadataCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowMetadataCommand(metadata);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showMetadata(metadata);
		}

		viewCommands.afterApply(command);
	}

	public void showMetadataLoadingState(LoadingState metadataLoadingState, String errorMessage) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowMetadataLoadingStateCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowMetadataLoadingStateCommand(metadataLoadingState, errorMessage);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showMetadataLoadingState(metadataLoadingState, errorMessage);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Keeps only the latest sending state with its error text; a later call, for example a success
	 * after an error, replaces the stored error.
	 */
	public void showPasswordConfirmSendingState(LoadingState passwordConfirmSendingState,
			String errorMessage) {
		ISignUpConfirmPasswordEnterFragment$$State.ShowPasswordConfirmSendingStateCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowPasswordConfirmSendingStateCommand(passwordConfirmSendingState, errorMessage);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showPasswordConfirmSendingState(passwordConfirmSendingState, errorMessage);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * One-execution strategy: the biometric prompt is shown a single time, even if the fragment
	 * later reattaches and its other states are replayed.
	 */
	public void showUseBiometricDialog() {
		ISignUpConfirmPasswordEnterFragment$$State.ShowUseBiometricDialogCommand command = new ISignUpConfirmPasswordEnterFragment$$State.ShowUseBiometricDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (ISignUpConfirmPasswordEnterFragment view : views) {
			view.showUseBiometricDialog();
		}

		viewCommands.afterApply(command);
	}

	public class ShowMetadataCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final AuthRegistrationPasswordConfirmMetadata data;

		ShowMetadataCommand(AuthRegistrationPasswordConfirmMetadata data) {
			super("showMetadata", AddToEndSingleStrategy.class);
			this.data = data;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showMetadata(data);
		}
	}

	public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final LoadingState loadingState;

		public final String errorMessage;

		ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
			super("showMetadataLoadingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showMetadataLoadingState(loadingState, errorMessage);
		}
	}

	public class ShowActionLoadingStateCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final LoadingState loadingState;

		public final String errorMessage;

		ShowActionLoadingStateCommand(LoadingState loadingState, String errorMessage) {
			super("showActionLoadingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showActionLoadingState(loadingState, errorMessage);
		}
	}

	/**
	 * Holds a primitive boolean, so unlike the Integer-based commands it cannot carry null.
	 */
	public class ShowBackAvailabilityCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final boolean isAvailable;

		ShowBackAvailabilityCommand(boolean isAvailable) {
			super("showBackAvailability", AddToEndSingleStrategy.class);
			this.isAvailable = isAvailable;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showBackAvailability(isAvailable);
		}
	}

	public class ShowInputCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final String input;

		ShowInputCommand(String input) {
			super("showInput", AddToEndSingleStrategy.class);
			this.input = input;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showInput(input);
		}
	}

	/**
	 * Field names differ from the view method's parameter names, but apply passes them back in the
	 * same order.
	 */
	public class ShowPasswordConfirmSendingStateCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final LoadingState loadingState;

		public final String errorMessage;

		ShowPasswordConfirmSendingStateCommand(LoadingState loadingState,
				String errorMessage) {
			super("showPasswordConfirmSendingState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
			this.errorMessage = errorMessage;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showPasswordConfirmSendingState(loadingState, errorMessage);
		}
	}

	public class ClearCodeCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		ClearCodeCommand() {
			super("clearCode", OneExecutionStateStrategy.class);
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.clearCode();
		}
	}

	public class MakeNavigationActionCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		public final SignUpNavigationAction action;

		MakeNavigationActionCommand(SignUpNavigationAction action) {
			super("makeNavigationAction", OneExecutionStateStrategy.class);
			this.action = action;
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.makeNavigationAction(action);
		}
	}

	/**
	 * Carries no data, so replaying it only calls showUseBiometricDialog.
	 */
	public class ShowUseBiometricDialogCommand extends ViewCommand<ISignUpConfirmPasswordEnterFragment> {
		ShowUseBiometricDialogCommand() {
			super("showUseBiometricDialog", OneExecutionStateStrategy.class);
		}

		public void apply(ISignUpConfirmPasswordEnterFragment mvpView) {
			mvpView.showUseBiometricDialog();
		}
	}
}
