/*
 * Moxy view state for the chat dialog, which passes openBankChat and showSessionEnd through a
 * command queue before calling any attached IChatDialogFragment views. Both commands use
 * OneExecutionStateStrategy: each call is queued in beforeApply, applied to the attached views,
 * then removed in afterApply. If no view is attached, the command stays queued and runs once when
 * a view attaches.
 */
package ru.drarerex.bank.ui.chat.chat_dialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IChatDialogFragment$$State extends MvpViewState<ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment> implements ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment {
	@Override
	public void openBankChat() {
		OpenBankChatCommand openBankChatCommand = new OpenBankChatCommand();
		viewCommands.beforeApply(openBankChatCommand);

		// Returning here leaves openBankChat queued, so a click made while detached still opens
		// the chat once a view attaches.
		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment v : views) {
			v.openBankChat();
		}

		viewCommands.afterApply(openBankChatCommand);
	}

	public class OpenBankChatCommand extends ViewCommand<ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment> {
		OpenBankChatCommand() {
			super("openBankChat", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment mvpView) {
			mvpView.openBankChat();
		}
	}

	/**
	 * showSessionEnd comes from the BankMvpView side of the interface rather than from
	 * IChatDialogFragment itself.
	 */
	@Override
	public void showSessionEnd() {
		ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
		viewCommands.beforeApply(showSessionEndCommand);

		if (hasNotView()) return;

		for (ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment v : views) {
			v.showSessionEnd();
		}

		viewCommands.afterApply(showSessionEndCommand);
	}

	public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment> {
		ShowSessionEndCommand() {
			super("showSessionEnd", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ru.drarerex.bank.ui.chat.chat_dialog.IChatDialogFragment mvpView) {
			mvpView.showSessionEnd();
		}
	}
}
