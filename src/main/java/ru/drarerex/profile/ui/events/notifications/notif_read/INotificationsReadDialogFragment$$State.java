/*
 * Forwards processResult to every attached INotificationsReadDialogFragment view. The call is
 * one-shot: without an attached view the command waits in the queue. After delivery it is removed,
 * so a re-attached view does not run it again.
 */
package ru.drarerex.profile.ui.events.notifications.notif_read;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class INotificationsReadDialogFragment$$State extends MvpViewState<INotificationsReadDialogFragment> implements INotificationsReadDialogFragment {
    @Override
    public void processResult() {
        ProcessResultCommand processResultCommand = new ProcessResultCommand();
        viewCommands.beforeApply(processResultCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsReadDialogFragment mvpView : views) {
            mvpView.processResult();
        }

        viewCommands.afterApply(processResultCommand);
    }

    public class ProcessResultCommand extends ViewCommand<INotificationsReadDialogFragment> {

        ProcessResultCommand() {
            // The command carries no data; only its tag and its one-shot strategy matter.
            super("processResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(INotificationsReadDialogFragment iNotificationsReadDialogFragment) {
            iNotificationsReadDialogFragment.processResult();
        }
    }
}
