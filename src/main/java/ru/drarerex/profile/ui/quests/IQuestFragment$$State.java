/*
 * Moxy view state for the quest screen. Each view call becomes a command that is put in the
 * command queue and then forwarded to every attached view. Quest groups and access-denied
 * visibility use AddToEndSingleStrategy, so only their latest values stay queued and are replayed
 * when a view attaches. Scrolling, dialogs, errors and navigation use OneExecutionStateStrategy:
 * they wait in the queue while no view is attached and are removed after their first delivery, so
 * a recreated view does not repeat them.
 */
package ru.drarerex.profile.ui.quests;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GameQuestGroup;

public class IQuestFragment$$State extends MvpViewState<IQuestFragment> implements IQuestFragment {

	/**
	 * Keeps the latest group list so a recreated view can redraw the quests without reloading.
	 */
	public class ShowQuestsCommand extends ViewCommand<IQuestFragment> {
		public final List<GameQuestGroup> groups;

		ShowQuestsCommand(List<GameQuestGroup> list) {
			super("showQuests", AddToEndSingleStrategy.class);
			this.groups = list;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.showQuests(this.groups);
		}
	}

	@Override
	public void showQuests(List<GameQuestGroup> list) {
		ShowQuestsCommand showQuestsCommand = new ShowQuestsCommand(list);
		// Queued before the view check, so groups loaded with no view attached still appear on
		// attach.
		this.viewCommands.beforeApply(showQuestsCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.showQuests(list);
		}
		this.viewCommands.afterApply(showQuestsCommand);
	}

	/**
	 * One-shot command; a null groupId is passed through unchanged.
	 */
	public class ScrollToGroupCommand extends ViewCommand<IQuestFragment> {
		public final Long groupId;

		ScrollToGroupCommand(Long groupId) {
			super("scrollToGroup", OneExecutionStateStrategy.class);
			this.groupId = groupId;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.scrollToGroup(this.groupId);
		}
	}

	@Override
	public void scrollToGroup(Long groupId) {
		ScrollToGroupCommand scrollToGroupCommand = new ScrollToGroupCommand(groupId);
		this.viewCommands.beforeApply(scrollToGroupCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.scrollToGroup(groupId);
		}
		// The one-execution strategy drops the command here, so a later attach does not scroll
		// again.
		this.viewCommands.afterApply(scrollToGroupCommand);
	}

	/**
	 * Only the latest visibility flag survives in the queue, for example visible, then hidden,
	 * leaves hidden.
	 */
	public class UpdateAccessDeniedVisibleCommand extends ViewCommand<IQuestFragment> {
		public final boolean visible;

		UpdateAccessDeniedVisibleCommand(boolean visible) {
			super("updateAccessDeniedVisible", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.updateAccessDeniedVisible(this.visible);
		}
	}

	@Override
	public void updateAccessDeniedVisible(boolean visible) {
		UpdateAccessDeniedVisibleCommand updateAccessDeniedVisibleCommand = new UpdateAccessDeniedVisibleCommand(visible);
		this.viewCommands.beforeApply(updateAccessDeniedVisibleCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.updateAccessDeniedVisible(visible);
		}
		this.viewCommands.afterApply(updateAccessDeniedVisibleCommand);
	}

	/**
	 * The queued command holds the dialog instance until it is delivered.
	 */
	public class ShowDialogFragmentCommand extends ViewCommand<IQuestFragment> {
		public final DialogFragment dialogFragment;

		ShowDialogFragmentCommand(DialogFragment dialogFragment) {
			super("showDialogFragment", OneExecutionStateStrategy.class);
			this.dialogFragment = dialogFragment;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.showDialogFragment(this.dialogFragment);
		}
	}

	@Override
	public void showDialogFragment(DialogFragment dialogFragment) {
		ShowDialogFragmentCommand showDialogFragmentCommand = new ShowDialogFragmentCommand(dialogFragment);
		this.viewCommands.beforeApply(showDialogFragmentCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.showDialogFragment(dialogFragment);
		}
		this.viewCommands.afterApply(showDialogFragmentCommand);
	}

	public class ShowErrorCommand extends ViewCommand<IQuestFragment> {
		public final String message;

		ShowErrorCommand(String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.showError(this.message);
		}
	}

	@Override
	public void showError(String message) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
		// An error raised while no view is attached stays queued and is shown once, on the next
		// attach.
		this.viewCommands.beforeApply(showErrorCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.showError(message);
		}
		this.viewCommands.afterApply(showErrorCommand);
	}

	/**
	 * Navigation runs once; after delivery the command leaves the queue so it cannot fire again.
	 */
	public class MakeNavigationActionCommand extends ViewCommand<IQuestFragment> {
		public final MainNavigationAction action;

		MakeNavigationActionCommand(MainNavigationAction mainNavigationAction) {
			super("makeNavigationAction", OneExecutionStateStrategy.class);
			this.action = mainNavigationAction;
		}

		@Override // moxy.viewstate.ViewCommand
		public void apply(IQuestFragment fragment) {
			fragment.makeNavigationAction(this.action);
		}
	}

	@Override
	public void makeNavigationAction(MainNavigationAction mainNavigationAction) {
		MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(mainNavigationAction);
		this.viewCommands.beforeApply(makeNavigationActionCommand);

		if(hasNotView())
			return;

		for(IQuestFragment fragment : this.views) {
			fragment.makeNavigationAction(mainNavigationAction);
		}
		// Removing the command here keeps a recreated view from navigating a second time.
		this.viewCommands.afterApply(makeNavigationActionCommand);
	}
}
