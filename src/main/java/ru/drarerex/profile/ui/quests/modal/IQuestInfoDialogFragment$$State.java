/*
 * Wraps the quest dialog's showData call in a command and forwards it to every attached view. The
 * command is recorded before the no-view check, so a call made while no view is attached reaches
 * the next view that attaches.
 */
package ru.drarerex.profile.ui.quests.modal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.GameQuest;

public class IQuestInfoDialogFragment$$State extends MvpViewState<IQuestInfoDialogFragment> implements IQuestInfoDialogFragment {
    @Override
    public void showData(GameQuest quest) {
        ShowDataCommand showDataCommand = new ShowDataCommand(quest);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IQuestInfoDialogFragment view : views) {
            view.showData(quest);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IQuestInfoDialogFragment> {
        public final GameQuest quest;

        ShowDataCommand(GameQuest quest) {
            // AddToEndSingleStrategy keeps only the newest showData in the queue, so a re-attached
            // view gets the latest quest and not each earlier one.
            super("showData", AddToEndSingleStrategy.class);
            this.quest = quest;
        }

        @Override
        public void apply(IQuestInfoDialogFragment mvpView) {
            mvpView.showData(quest);
        }
    }
}
