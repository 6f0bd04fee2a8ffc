/*
 * Moxy view-state proxy for the promo modal view. Each interface method wraps its arguments in a
 * command and records it with beforeApply. It then forwards the call to every attached view and
 * finishes with afterApply. When no view is attached it returns right after recording, so the
 * stored command can be replayed, according to its strategy, once a view attaches. showData and
 * showDataLoadingState keep only their latest command for replay, while openLinkInBrowser is meant
 * to run a single time.
 */
package ru.drarerex.sim.ui.promo.modal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.About;

public class IPromoModalDialogFragment$$State extends MvpViewState<IPromoModalDialogFragment> implements IPromoModalDialogFragment {
    @Override
    public void showData(About about) {
        ShowDataCommand showDataCommand = new ShowDataCommand(about);
        // Recording happens before the view check, so a call made while no view is attached is
        // still kept for later replay.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            // afterApply is skipped here, so a one-execution command stays queued until a view
            // attaches and receives it.
            return;
        }

        for (IPromoModalDialogFragment view : views) {
            view.showData(about);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showDataLoadingState(LoadingState state, String message) {
        ShowDataLoadingStateCommand showDataLoadingStateCommand = new ShowDataLoadingStateCommand(state, message);
        viewCommands.beforeApply(showDataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IPromoModalDialogFragment view : views) {
            view.showDataLoadingState(state, message);
        }

        viewCommands.afterApply(showDataLoadingStateCommand);
    }

    @Override
    public void openLinkInBrowser(String linkUrl) {
        OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(linkUrl);
        viewCommands.beforeApply(openLinkInBrowserCommand);

        if (hasNotView()) {
            return;
        }

        for (IPromoModalDialogFragment view : views) {
            view.openLinkInBrowser(linkUrl);
        }

        viewCommands.afterApply(openLinkInBrowserCommand);
    }

    public class ShowDataCommand extends ViewCommand<IPromoModalDialogFragment> {
        /**
         * Kept so that apply can replay the same data object to a view that attaches later.
         */
        public final About about;

        ShowDataCommand(About about) {
            // With AddToEndSingleStrategy, a newer showData replaces any older one with the same
            // tag, so a reattached view gets only the latest data.
            super("showData", AddToEndSingleStrategy.class);
            this.about = about;
        }

        @Override
        public void apply(IPromoModalDialogFragment mvpView) {
            mvpView.showData(about);
        }
    }

    public class ShowDataLoadingStateCommand extends ViewCommand<IPromoModalDialogFragment> {
        public final LoadingState loadingState;
        /**
         * Holds the message argument of showDataLoadingState under the name errorMessage.
         */
        public final String errorMessage;

        ShowDataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // Only the most recent loading state is replayed, so an old state cannot overwrite a
            // newer one on reattach.
            super("showDataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IPromoModalDialogFragment mvpView) {
            mvpView.showDataLoadingState(loadingState, errorMessage);
        }
    }

    public class OpenLinkInBrowserCommand extends ViewCommand<IPromoModalDialogFragment> {
        public final String link;

        OpenLinkInBrowserCommand(String link) {
            // With OneExecutionStateStrategy the command is dropped after it is applied, so the
            // browser is not reopened when the view is recreated.
            super("openLinkInBrowser", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(IPromoModalDialogFragment mvpView) {
            mvpView.openLinkInBrowser(link);
        }
    }
}
