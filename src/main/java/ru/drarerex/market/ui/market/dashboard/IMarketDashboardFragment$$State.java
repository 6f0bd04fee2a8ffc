/*
 * Records each call made on the market dashboard's view so it can be replayed to views that attach
 * later, and forwards the call to every view attached now. Each method wraps its arguments in a
 * command, registers it with the command queue, stops if no view is attached, forwards the call to
 * each view and then reports it as applied. Only the dashboard list and its loading state use the
 * add-to-end-single strategy and are replayed after a view is recreated. Block changes, action
 * errors, dialogs, web-service openings and both kinds of navigation action are delivered once and
 * then dropped.
 */
package ru.drarerex.market.ui.market.dashboard;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.market.model.MarketDashboardItem;
import ru.drarerex.market.model.MarketNavigationAction;

public class IMarketDashboardFragment$$State extends MvpViewState<IMarketDashboardFragment> implements IMarketDashboardFragment {

    @Override
    public void makeNavigationAction(MainNavigationAction navigationAction) {
        // This overload handles the app-wide navigation action; its command class has a separate
        // name so it does not clash with the command for the market-specific overload.
        MakeNavigationAction1Command makeNavigationAction1Command = new MakeNavigationAction1Command(navigationAction);
        viewCommands.beforeApply(makeNavigationAction1Command);

        // When no view is attached, the command stays queued and is applied once a view attaches.
        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.makeNavigationAction(navigationAction);
        }

        // afterApply lets the one-shot strategy drop the delivered command so it does not run
        // again.
        viewCommands.afterApply(makeNavigationAction1Command);
    }

    @Override
    public void makeNavigationAction(MarketNavigationAction navigationAction) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(navigationAction);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.makeNavigationAction(navigationAction);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void openWebService(long serviceId) {
        // Only the service id is stored, so the view resolves the service from the id when the
        // command is applied.
        OpenWebServiceCommand openWebServiceCommand = new OpenWebServiceCommand(serviceId);
        viewCommands.beforeApply(openWebServiceCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.openWebService(serviceId);
        }

        viewCommands.afterApply(openWebServiceCommand);
    }

    @Override
    public void showActionError(String errorMessage) {
        ShowActionErrorCommand showActionErrorCommand = new ShowActionErrorCommand(errorMessage);
        viewCommands.beforeApply(showActionErrorCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.showActionError(errorMessage);
        }

        viewCommands.afterApply(showActionErrorCommand);
    }

    @Override
    public void showBlockChanged(int position) {
        ShowBlockChangedCommand showBlockChangedCommand = new ShowBlockChangedCommand(position);
        // A block change is a one-time signal; a view attached later instead gets the full list
        // from the replayed dashboard command.
        viewCommands.beforeApply(showBlockChangedCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.showBlockChanged(position);
        }

        viewCommands.afterApply(showBlockChangedCommand);
    }

    @Override
    public void showDashboard(List<? extends MarketDashboardItem> items) {
        ShowDashboardCommand showDashboardCommand = new ShowDashboardCommand(items);
        // Add-to-end-single replaces any queued dashboard command, so a restored view receives
        // only the most recent list.
        viewCommands.beforeApply(showDashboardCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.showDashboard(items);
        }

        viewCommands.afterApply(showDashboardCommand);
    }

    @Override
    public void showDashboardLoadingState(LoadingState loadingState, String errorMessage) {
        ShowDashboardLoadingStateCommand showDashboardLoadingStateCommand = new ShowDashboardLoadingStateCommand(loadingState, errorMessage);
        // Loading state and error message are kept together, so a replay restores an error state
        // with its own message.
        viewCommands.beforeApply(showDashboardLoadingStateCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.showDashboardLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showDashboardLoadingStateCommand);
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
        // The dialog is shown once; without the one-shot strategy a recreated view would show the
        // same dialog again.
        ShowDialogFragmentCommand showDialogFragmentCommand = new ShowDialogFragmentCommand(dialogFragment);
        viewCommands.beforeApply(showDialogFragmentCommand);

        if (hasNotView()) return;

        for (IMarketDashboardFragment view : views) {
            view.showDialogFragment(dialogFragment);
        }

        viewCommands.afterApply(showDialogFragmentCommand);
    }

    public class ShowDashboardLoadingStateCommand extends ViewCommand<IMarketDashboardFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowDashboardLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // A later loading-state call drops the earlier queued one, so after Loading then Error
            // only Error is replayed.
            super("showDashboardLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.showDashboardLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowDashboardCommand extends ViewCommand<IMarketDashboardFragment> {
        public final List<? extends MarketDashboardItem> items;

        ShowDashboardCommand(List<? extends MarketDashboardItem> items) {
            super("showDashboard", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.showDashboard(items);
        }
    }

    public class ShowBlockChangedCommand extends ViewCommand<IMarketDashboardFragment> {
        public final int position;

        ShowBlockChangedCommand(int position) {
            // One-execution keeps the position-based refresh out of replays, where a stale
            // position would no longer match the current list.
            super("showBlockChanged", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.showBlockChanged(position);
        }
    }

    public class ShowActionErrorCommand extends ViewCommand<IMarketDashboardFragment> {
        public final String message;

        ShowActionErrorCommand(String message) {
            // The message is shown once and is not shown again when the view is recreated.
            super("showActionError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.showActionError(message);
        }
    }

    public class ShowDialogFragmentCommand extends ViewCommand<IMarketDashboardFragment> {
        public final DialogFragment fragment;

        ShowDialogFragmentCommand(DialogFragment dialogFragment) {
            super("showDialogFragment", OneExecutionStateStrategy.class);
            this.fragment = dialogFragment;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.showDialogFragment(fragment);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<IMarketDashboardFragment> {
        public final MarketNavigationAction action;

        MakeNavigationActionCommand(MarketNavigationAction navigationAction) {
            // This command shares its tag with the app-wide navigation command; both are one-shot,
            // so neither removes the other from the queue.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = navigationAction;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class OpenWebServiceCommand extends ViewCommand<IMarketDashboardFragment> {
        public final long id;

        OpenWebServiceCommand(long serviceId) {
            // The id is a long to match the service id passed to openWebService.
            super("openWebService", OneExecutionStateStrategy.class);
            this.id = serviceId;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.openWebService(id);
        }
    }

    /**
     * Carries the app-wide navigation action under the same tag as the market one, and is applied
     * once.
     */
    public class MakeNavigationAction1Command extends ViewCommand<IMarketDashboardFragment> {
        public final MainNavigationAction action;

        MakeNavigationAction1Command(MainNavigationAction navigationAction) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = navigationAction;
        }

        @Override
        public void apply(IMarketDashboardFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
