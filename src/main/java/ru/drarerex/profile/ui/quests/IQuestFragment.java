/*
 * Quest screen's view contract: persistent updates (quest groups and access-denied visibility)
 * plus one-shot actions (scroll, dialog, error and navigation) that are annotated to run once.
 */
package ru.drarerex.profile.ui.quests;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GameQuestGroup;

public interface IQuestFragment extends MvpView {

	void showQuests(List<GameQuestGroup> list);

	/**
	 * Delivered once and then dropped, so a recreated view does not scroll again.
	 */
	@OneExecution
	void scrollToGroup(Long groupId);

	void updateAccessDeniedVisible(boolean visible);

	@OneExecution
	void showDialogFragment(DialogFragment dialogFragment);

	@OneExecution
	void showError(String message);

	@OneExecution
	void makeNavigationAction(MainNavigationAction mainNavigationAction);
}
