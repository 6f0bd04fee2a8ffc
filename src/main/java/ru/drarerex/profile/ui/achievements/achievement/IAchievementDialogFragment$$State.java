/*
 * Relays the presenter's calls for the single-achievement dialog to attached views through Moxy's
 * view state. The shown achievement is recorded as latest state and replayed to views that attach
 * later. An error is queued until one view receives it, then removed.
 */
package ru.drarerex.profile.ui.achievements.achievement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.GameAchievement;

public class IAchievementDialogFragment$$State extends MvpViewState<IAchievementDialogFragment> implements IAchievementDialogFragment {
    @Override
    public void showAchievement(GameAchievement achievement) {
        ShowAchievementCommand command = new ShowAchievementCommand(achievement);
        // Recorded before the view check so a call made while detached is still replayed on
        // attach.
        viewCommands.beforeApply(command);

        // Skipping afterApply here leaves a pending error queued until a view attaches.
        if (hasNotView()) return;

        for (IAchievementDialogFragment view : views) {
            view.showAchievement(achievement);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAchievementDialogFragment view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAchievementCommand extends ViewCommand<IAchievementDialogFragment> {
        public final GameAchievement achievement;

        ShowAchievementCommand(GameAchievement achievement) {
            // Only the latest achievement stays queued; an earlier one of this type is dropped
            // when a new one arrives.
            super("showAchievement", AddToEndSingleStrategy.class);
            this.achievement = achievement;
        }

        @Override
        public void apply(IAchievementDialogFragment mvpView) {
            mvpView.showAchievement(achievement);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IAchievementDialogFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // Delivered once and then removed, so a reattached view does not repeat the error.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAchievementDialogFragment mvpView) {
            mvpView.showError(message);
        }
    }
}
