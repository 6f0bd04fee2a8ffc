/*
 * Supplies a new IQuestInfoDialogFragment$$State as the view state behind
 * QuestInfoDialogPresenter's getViewState().
 */
package ru.drarerex.profile.ui.quests.modal;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class QuestInfoDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IQuestInfoDialogFragment$$State();
    }
}
