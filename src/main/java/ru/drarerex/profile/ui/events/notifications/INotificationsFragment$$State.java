/*
 * Records notification screen updates and forwards them to INotificationsFragment views. Each
 * interface method builds a command holding its arguments and hands it to the shared command
 * queue, then calls the same method on every attached view. Loading state, paging state, data and
 * the unread flag each keep only their latest command, which is replayed to views that attach
 * later. Dialogs, errors and navigation actions run once: they wait in the queue while no view is
 * attached and are dropped after delivery, so a re-attached view does not repeat them.
 */
package ru.drarerex.profile.ui.events.notifications;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.NotificationResponse;

public class INotificationsFragment$$State extends MvpViewState<INotificationsFragment> implements INotificationsFragment {
    @Override
    public void showLoadingState(LoadingState loadingState) {
        ShowLoadingStateCommand showLoadingStateCommand = new ShowLoadingStateCommand(loadingState);
        // beforeApply must come first: when no view is attached, the early return below leaves the
        // command queued so it is replayed on attach.
        viewCommands.beforeApply(showLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly, and there may be several; the queued command
        // serves only views that attach later.
        for (INotificationsFragment mvpView : views) {
            mvpView.showLoadingState(loadingState);
        }

        // afterApply lets the strategy finish; under AddToEndSingleStrategy the command stays
        // queued as the state to replay.
        viewCommands.afterApply(showLoadingStateCommand);
    }

    /**
     * Carries the loading state; the tag "showLoadingState" is what the strategy matches to
     * replace an older queued copy.
     */
    public class ShowLoadingStateCommand extends ViewCommand<INotificationsFragment> {

        public final LoadingState loadingState;

        ShowLoadingStateCommand(final LoadingState loadingState) {
            super("showLoadingState", AddToEndSingleStrategy.class);

            this.loadingState = loadingState;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            // Replays the stored state onto a view when the queue is applied to it, for instance
            // after attach.
            iNotificationsFragment.showLoadingState(loadingState);
        }
    }


    @Override
    public void updatePagingState(LoadingState loadingState) {
        UpdatePagingStateCommand updatePagingStateCommand = new UpdatePagingStateCommand(loadingState);
        viewCommands.beforeApply(updatePagingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.updatePagingState(loadingState);
        }

        viewCommands.afterApply(updatePagingStateCommand);
    }

    /**
     * Has its own tag, so paging updates never replace the main loading state, and both replay on
     * attach.
     */
    public class UpdatePagingStateCommand extends ViewCommand<INotificationsFragment> {

        public final LoadingState state;

        UpdatePagingStateCommand(final LoadingState state) {
            super("updatePagingState", AddToEndSingleStrategy.class);

            this.state = state;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.updatePagingState(state);
        }
    }


    @Override
    public void showData(List<NotificationResponse> items, boolean hasMore) {
        // Example: showData(listA, true) then showData(listB, false) while detached leave one
        // queued command, so the view later gets only listB with hasMore false.
        ShowDataCommand showDataCommand = new ShowDataCommand(items, hasMore);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.showData(items, hasMore);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<INotificationsFragment> {

        /**
         * Holds the list reference as passed in the constructor, not a separate list.
         */
        public final List<NotificationResponse> items;
        public final boolean hasMore;

        ShowDataCommand(final List<NotificationResponse> items, final boolean hasMore) {
            super("showData", AddToEndSingleStrategy.class);

            this.items = items;
            this.hasMore = hasMore;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.showData(items, hasMore);
        }
    }


    @Override
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        // While no view is attached, the dialog command stays queued; once it is delivered,
        // afterApply removes it.
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.showDialog(dialogFragment);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    public class ShowDialogCommand extends ViewCommand<INotificationsFragment> {

        public final DialogFragment dialogFragment;

        ShowDialogCommand(final DialogFragment dialogFragment) {
            // OneExecutionStateStrategy here matches the @OneExecution annotation on the interface
            // method.
            super("showDialog", OneExecutionStateStrategy.class);

            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.showDialog(dialogFragment);
        }
    }


    @Override
    public void updateNotificationMenu(boolean hasUnreadNotification) {
        // Example: updateNotificationMenu(true) then updateNotificationMenu(false) while detached
        // leave only the false command to replay.
        UpdateNotificationMenuCommand updateNotificationMenuCommand = new UpdateNotificationMenuCommand(hasUnreadNotification);
        viewCommands.beforeApply(updateNotificationMenuCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.updateNotificationMenu(hasUnreadNotification);
        }

        viewCommands.afterApply(updateNotificationMenuCommand);
    }

    public class UpdateNotificationMenuCommand extends ViewCommand<INotificationsFragment> {

        public final boolean hasUnreadNotification;

        UpdateNotificationMenuCommand(final boolean hasUnreadNotification) {
            super("updateNotificationMenu", AddToEndSingleStrategy.class);

            this.hasUnreadNotification = hasUnreadNotification;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.updateNotificationMenu(hasUnreadNotification);
        }
    }


    @Override
    public void showError(String error) {
        // The argument named error here is stored in the command field message, matching the
        // interface parameter name.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<INotificationsFragment> {

        public final String message;

        ShowErrorCommand(final String message) {
            // Errors use one-shot delivery, so a message already shown is not shown again after
            // re-attach.
            super("showError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.showError(message);
        }
    }


    @Override
    public void makeNavigationAction(MainNavigationAction mainNavigationAction) {
        // Navigation is one-shot: it is delivered to each attached view once and then removed, so
        // a later attach triggers no second navigation.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(mainNavigationAction);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (INotificationsFragment mvpView : views) {
            mvpView.makeNavigationAction(mainNavigationAction);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<INotificationsFragment> {

        public final MainNavigationAction action;

        MakeNavigationActionCommand(final MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);

            this.action = action;
        }

        @Override
        public void apply(INotificationsFragment iNotificationsFragment) {
            iNotificationsFragment.makeNavigationAction(action);
        }
    }


}
