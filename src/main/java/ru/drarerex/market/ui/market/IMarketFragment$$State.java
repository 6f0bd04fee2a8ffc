/*
 * Records each call made on the market screen's view so it can be replayed to views that attach
 * later, and forwards the call to every view attached now. Each method wraps its arguments in a
 * command, registers it with the command queue, forwards the call to each view and then tells the
 * queue it has been applied. The queue keeps only the latest command per tag for the metadata,
 * loading state and tab position. It drops navigation and tab-content commands once they have been
 * delivered to a view.
 */
package ru.drarerex.market.ui.market;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ShopMetadata;

public class IMarketFragment$$State extends MvpViewState<IMarketFragment> implements IMarketFragment {
    @Override
    public void makeNavigationAction(MainNavigationAction navigationAction) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(navigationAction);
        // The command is queued before the view check, so a call made while no view is attached is
        // still stored and applied when a view attaches.
        viewCommands.beforeApply(makeNavigationActionCommand);

        // With no view attached the method stops here; afterApply is skipped, so the queued
        // command stays pending until a view attaches.
        if (hasNotView()) return;

        for (IMarketFragment view : views) {
            view.makeNavigationAction(navigationAction);
        }

        // afterApply lets the strategy act on a delivered command; for this one-shot navigation
        // command, it removes the command so a recreated view does not navigate again.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showMetadata(ShopMetadata metadata) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) return;

        for (IMarketFragment view : views) {
            view.showMetadata(metadata);
        }

        // Under the add-to-end-single strategy afterApply keeps the command, so the newest
        // metadata is replayed to each view that attaches later.
        viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // The state and its error message travel in one command, so a replay restores both
        // together and never pairs a state with an earlier message.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for (IMarketFragment view : views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSelectedTabContent(Fragment f) {
        // The fragment for a tab is delivered once; a view attached after delivery does not
        // receive it again.
        ShowSelectedTabContentCommand showSelectedTabContentCommand = new ShowSelectedTabContentCommand(f);
        viewCommands.beforeApply(showSelectedTabContentCommand);

        if (hasNotView()) return;

        for (IMarketFragment view : views) {
            view.showSelectedTabContent(f);
        }

        viewCommands.afterApply(showSelectedTabContentCommand);
    }

    @Override
    public void showSelectedTabPosition(int position) {
        ShowSelectedTabPositionCommand showSelectedTabPositionCommand = new ShowSelectedTabPositionCommand(position);
        viewCommands.beforeApply(showSelectedTabPositionCommand);

        if (hasNotView()) return;

        for (IMarketFragment view : views) {
            view.showSelectedTabPosition(position);
        }

        viewCommands.afterApply(showSelectedTabPositionCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IMarketFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // Add-to-end-single keys on this tag: a new call drops the earlier queued command with
            // the same tag, so after a loading state and then an error state only the error state
            // is replayed.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IMarketFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowMetadataCommand extends ViewCommand<IMarketFragment> {
        public final ShopMetadata metadata;

        ShowMetadataCommand(ShopMetadata metadata) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(IMarketFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }

    public class ShowSelectedTabPositionCommand extends ViewCommand<IMarketFragment> {
        public final int position;

        ShowSelectedTabPositionCommand(int position) {
            // Only the last selected position is kept, so a restored view highlights the most
            // recent tab and not each tab selected before it.
            super("showSelectedTabPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IMarketFragment mvpView) {
            mvpView.showSelectedTabPosition(position);
        }
    }

    public class ShowSelectedTabContentCommand extends ViewCommand<IMarketFragment> {
        public final Fragment fragment;

        ShowSelectedTabContentCommand(Fragment fragment) {
            // One-execution strategy queues this command until it is applied once, then drops it
            // from the replay queue.
            super("showSelectedTabContent", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IMarketFragment mvpView) {
            mvpView.showSelectedTabContent(fragment);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<IMarketFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction navigationAction) {
            // One-shot like the tab content, so an action such as opening another screen is not
            // repeated when the view is recreated.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = navigationAction;
        }

        @Override
        public void apply(IMarketFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
