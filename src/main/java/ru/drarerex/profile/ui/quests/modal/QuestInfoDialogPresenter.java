/*
 * Holds the quest to show and pushes it to the view state when the first view attaches. setQuest
 * must run before that attach, because a later call only stores the quest and does not forward it.
 */
package ru.drarerex.profile.ui.quests.modal;

import ru.drarerex.core.model.network.GameQuest;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class QuestInfoDialogPresenter extends BaseMvpPresenter<IQuestInfoDialogFragment> {

    private GameQuest quest;

    public final GameQuest getQuest() {
        return quest;
    }

    @Override
    protected void onFirstViewAttach() {
        if (quest != null) {
            getViewState().showData(quest);
        }
    }

    public final void setQuest(GameQuest quest) {
        this.quest = quest;
    }
}
