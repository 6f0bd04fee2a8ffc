/*
 * View contract for the quest dialog: one call that shows a quest.
 */
package ru.drarerex.profile.ui.quests.modal;

import moxy.MvpView;

import ru.drarerex.core.model.network.GameQuest;

public interface IQuestInfoDialogFragment extends MvpView {
    void showData(GameQuest quest);
}
