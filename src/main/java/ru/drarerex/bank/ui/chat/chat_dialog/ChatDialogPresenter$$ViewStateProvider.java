/*
 * Supplies ChatDialogPresenter with a new IChatDialogFragment$$State, which queues and replays the
 * dialog's view commands.
 */
package ru.drarerex.bank.ui.chat.chat_dialog;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChatDialogPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IChatDialogFragment$$State();
	}
}
