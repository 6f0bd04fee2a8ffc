/*
 * Records the confirm fragment's display calls as commands and forwards them to each attached
 * view. Each public method builds its command and queues it through viewCommands.beforeApply. It
 * returns early if no view is attached; otherwise it calls the same method on each view and then
 * afterApply. Shown data and the action loading state are kept, one command each, so a view that
 * attaches or reattaches is restored to the latest values. Links, dialogs, navigation actions and
 * errors run once and leave the queue after delivery. If made while no view is attached, they wait
 * for the next one.
 */
package ru.drarerex.maxima.ui.confirm;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.maxima.ui.model.MaximaNavigationAction;

public class IMaximaConfirmFragment$$State extends MvpViewState<IMaximaConfirmFragment> implements IMaximaConfirmFragment {

    /**
     * Under AddToEndSingleStrategy only the latest showData call stays queued, so replay restores
     * the current confirmation rather than every earlier one.
     */
    public class ShowDataCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final ru.drarerex.core.model.network.MaximaConfirmation data;

        ShowDataCommand(ru.drarerex.core.model.network.MaximaConfirmation data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.showData(data);
        }
    }

    /**
     * Kept the same way as ShowDataCommand but under its own tag, so replacing the loading state
     * leaves the queued data in place.
     */
    public class ShowActionLoadingStateCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final ru.drarerex.core.model.entity.LoadingState loadingState;

        ShowActionLoadingStateCommand(ru.drarerex.core.model.entity.LoadingState loadingState) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.showActionLoadingState(loadingState);
        }
    }

    public class OpenLinkCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final String url;

        OpenLinkCommand(String url) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.openLink(url);
        }
    }

    public class ShowDialogCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final DialogFragment fragment;

        /**
         * The constructor parameter is named dialog but is stored in the field fragment, and apply
         * passes that same object back to showDialog.
         */
        ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.fragment = dialog;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.showDialog(fragment);
        }
    }

    /**
     * One-shot, so a navigation action such as closing or pushing a fragment is not repeated when
     * the view is recreated and replays its queue.
     */
    public class MakeNavigationActionCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final MaximaNavigationAction action;

        MakeNavigationActionCommand(MaximaNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    /**
     * One-shot, so an error message is shown once and not again after the view reattaches.
     */
    public class ShowErrorCommand extends ViewCommand<IMaximaConfirmFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMaximaConfirmFragment mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showData(ru.drarerex.core.model.network.MaximaConfirmation data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        // Stopping here without afterApply leaves the command queued. For the one-shot commands,
        // this is how a call made with no view attached still reaches the next view.
        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void makeNavigationAction(MaximaNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showActionLoadingState(ru.drarerex.core.model.entity.LoadingState state) {
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(state);
        viewCommands.beforeApply(showActionLoadingStateCommand);

        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.showActionLoadingState(state);
        }

        viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.showDialog(dialog);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void openLink(String url) {
        // The url is passed on unchanged, and nothing here checks or parses it.
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(url);
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) return;

        for (IMaximaConfirmFragment mvpView : views) {
            mvpView.openLink(url);
        }

        viewCommands.afterApply(openLinkCommand);
    }
}
