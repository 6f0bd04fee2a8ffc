/*
 * Moxy view-state proxy for the support chooser dialog, carrying a single navigation command. The
 * command is queued by OneExecutionStateStrategy before the view check, so navigation requested
 * while the dialog is detached runs once on the next attach, and once delivered, afterApply
 * removes it so it is not repeated.
 */
package ru.drarerex.other.ui.support_chooser;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;

public class ISupportChooserDialogFragment$$State extends MvpViewState<ISupportChooserDialogFragment> implements ISupportChooserDialogFragment {

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ISupportChooserDialogFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ISupportChooserDialogFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISupportChooserDialogFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
