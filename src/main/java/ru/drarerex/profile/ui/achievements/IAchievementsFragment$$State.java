/*
 * Relays the presenter's calls for the achievements screen to attached views through Moxy's view
 * state. Each call becomes a command that its strategy records before the call is forwarded to
 * every view. The achievement list is kept as latest state for views that attach later. Errors and
 * dialogs are delivered once and then dropped; if one arrives while no view is attached, it waits
 * for the next view.
 */
package ru.drarerex.profile.ui.achievements;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.GameAchievements;

public class IAchievementsFragment$$State extends MvpViewState<IAchievementsFragment> implements IAchievementsFragment {
    @Override
    public void showAchievements(GameAchievements achievements) {
        ShowAchievementsCommand command = new ShowAchievementsCommand(achievements);
        // Recording happens first, so the call is not lost when no view is attached yet.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which keeps a one-execution error or dialog command
        // queued for the next attached view.
        if (hasNotView()) return;

        for (IAchievementsFragment view : views) {
            view.showAchievements(achievements);
        }
        // For one-execution commands this removes the command after delivery; the achievements
        // command stays so it can be replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAchievementsFragment view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
        ShowDialogFragmentCommand command = new ShowDialogFragmentCommand(dialogFragment);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAchievementsFragment view : views) {
            view.showDialogFragment(dialogFragment);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAchievementsCommand extends ViewCommand<IAchievementsFragment> {
        public final GameAchievements achievements;

        ShowAchievementsCommand(GameAchievements achievements) {
            // A newer achievements command replaces the queued one, so a reattached view gets only
            // the most recent list.
            super("showAchievements", AddToEndSingleStrategy.class);
            this.achievements = achievements;
        }

        @Override
        public void apply(IAchievementsFragment mvpView) {
            mvpView.showAchievements(achievements);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IAchievementsFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // The error is shown once and is not re-shown on reattach.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAchievementsFragment mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowDialogFragmentCommand extends ViewCommand<IAchievementsFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogFragmentCommand(DialogFragment dialogFragment) {
            // The DialogFragment instance is held only until its single delivery, after which the
            // command and its reference leave the queue.
            super("showDialogFragment", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IAchievementsFragment mvpView) {
            mvpView.showDialogFragment(dialogFragment);
        }
    }
}
