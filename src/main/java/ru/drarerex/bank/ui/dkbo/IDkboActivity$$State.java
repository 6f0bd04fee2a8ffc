/*
 * Moxy view state for the DKBO screen, recording each presenter call as a ViewCommand before
 * forwarding it to attached IDkboActivity views. Each method queues its command with beforeApply,
 * returns if no view is attached, calls every attached view, and then lets afterApply drop the
 * command if its strategy is one-shot. Contacts and signing state are kept as latest-only state
 * that a recreated view gets back. Opening the browser, success, cancellation and session end are
 * events delivered once and held in the queue until a view is there to receive them.
 */
package ru.drarerex.bank.ui.dkbo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.SystemContacts;

public class IDkboActivity$$State extends MvpViewState<ru.drarerex.bank.ui.dkbo.IDkboActivity> implements ru.drarerex.bank.ui.dkbo.IDkboActivity {
	@Override
	public void openBrowser(String url) {
		OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
		viewCommands.beforeApply(openBrowserCommand);

		// The command is already queued at this point, so an openBrowser call made while detached
		// is not lost; it runs when a view attaches.
		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.openBrowser(url);
		}

		viewCommands.afterApply(openBrowserCommand);
	}

	public class OpenBrowserCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		public final String url;

		OpenBrowserCommand(String url) {
			// One-shot, so the url is opened once and a re-attached view does not launch the
			// browser again.
			super("openBrowser", OneExecutionStateStrategy.class);
			this.url = url;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.openBrowser(url);
		}
	}

	@Override
	public void showCancelled() {
		ShowCancelledCommand showCancelledCommand = new ShowCancelledCommand();
		viewCommands.beforeApply(showCancelledCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.showCancelled();
		}

		viewCommands.afterApply(showCancelledCommand);
	}

	public class ShowCancelledCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		ShowCancelledCommand() {
			// Cancellation is an event, not state: once applied it is removed and is not shown
			// again on reattach.
			super("showCancelled", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.showCancelled();
		}
	}

	@Override
	public void showContacts(SystemContacts contacts) {
		ShowContactsCommand showContactsCommand = new ShowContactsCommand(contacts);
		viewCommands.beforeApply(showContactsCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.showContacts(contacts);
		}

		viewCommands.afterApply(showContactsCommand);
	}

	public class ShowContactsCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		public final SystemContacts contacts;

		ShowContactsCommand(SystemContacts contacts) {
			// Only the latest contacts are kept, so if contacts are sent twice while detached, the
			// view receives just the second set when it attaches.
			super("showContacts", AddToEndSingleStrategy.class);
			this.contacts = contacts;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.showContacts(contacts);
		}
	}

	@Override
	public void showSessionEnd() {
		ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
		viewCommands.beforeApply(showSessionEndCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.showSessionEnd();
		}

		viewCommands.afterApply(showSessionEndCommand);
	}

	public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		ShowSessionEndCommand() {
			super("showSessionEnd", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.showSessionEnd();
		}
	}

	@Override
	public void showSigningState(LoadingState loadingState) {
		ShowSigningStateCommand showSigningStateCommand = new ShowSigningStateCommand(loadingState);
		viewCommands.beforeApply(showSigningStateCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.showSigningState(loadingState);
		}

		viewCommands.afterApply(showSigningStateCommand);
	}

	public class ShowSigningStateCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		public final LoadingState loadingState;

		ShowSigningStateCommand(LoadingState loadingState) {
			// Signing progress is latest-only state, so a view attaching mid-signing sees the
			// current loading state rather than every step that came before.
			super("showSigningState", AddToEndSingleStrategy.class);
			this.loadingState = loadingState;
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.showSigningState(loadingState);
		}
	}

	@Override
	public void showSuccess() {
		ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
		viewCommands.beforeApply(showSuccessCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.dkbo.IDkboActivity v : views) {
			v.showSuccess();
		}

		viewCommands.afterApply(showSuccessCommand);
	}

	public class ShowSuccessCommand extends ViewCommand<ru.drarerex.bank.ui.dkbo.IDkboActivity> {
		ShowSuccessCommand() {
			// Success is one-shot, so a screen recreated after success does not repeat the success
			// handling.
			super("showSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.dkbo.IDkboActivity mvpView) {
			mvpView.showSuccess();
		}
	}
}
