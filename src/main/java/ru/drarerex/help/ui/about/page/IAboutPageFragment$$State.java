/*
 * Records each call the presenter makes on the about page view as a Moxy command, forwards it to
 * every attached view, and keeps it in the command queue so a view that attaches later can receive
 * it. Each public method follows the same order: build the command, let the queue apply its
 * strategy, return early when no view is attached, call every view, then let the queue finish the
 * command.
 */
package ru.drarerex.help.ui.about.page;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.About;

public class IAboutPageFragment$$State extends MvpViewState<IAboutPageFragment> implements IAboutPageFragment {

    @Override
    public void showRegulationsLoadingState(LoadingState loadingState, String stateMessage) {
        ShowRegulationsLoadingStateCommand showRegulationsLoadingStateCommand = new ShowRegulationsLoadingStateCommand(loadingState, stateMessage);
        // Runs before the view check so the command is queued even with no view attached.
        // AddToEndSingleStrategy drops any earlier loading-state command and keeps only this one.
        viewCommands.beforeApply(showRegulationsLoadingStateCommand);

        if (hasNotView()) return;

        for (IAboutPageFragment view : views) {
            view.showRegulationsLoadingState(loadingState, stateMessage);
        }

        // Reached only after every attached view has been called. It is skipped on the early
        // return, so the queued command stays for the next attach.
        viewCommands.afterApply(showRegulationsLoadingStateCommand);
    }

    @Override
    public void showRegulations(About regulations) {
        ShowRegulationsCommand showRegulationsCommand = new ShowRegulationsCommand(regulations);
        viewCommands.beforeApply(showRegulationsCommand);

        if (hasNotView()) return;

        for (IAboutPageFragment view : views) {
            view.showRegulations(regulations);
        }

        viewCommands.afterApply(showRegulationsCommand);
    }

    @Override
    public void openLink(String link) {
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(link);
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) return;

        for (IAboutPageFragment view : views) {
            view.openLink(link);
        }

        viewCommands.afterApply(openLinkCommand);
    }

    /**
     * Holds the arguments of one loading-state call so that apply can replay them. The
     * stateMessage argument is stored as errorMessage and passed back in the same position.
     */
    public class ShowRegulationsLoadingStateCommand extends ViewCommand<IAboutPageFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowRegulationsLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showRegulationsLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IAboutPageFragment mvpView) {
            mvpView.showRegulationsLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowRegulationsCommand extends ViewCommand<IAboutPageFragment> {
        public final About about;

        ShowRegulationsCommand(About about) {
            super("showRegulations", AddToEndSingleStrategy.class);
            this.about = about;
        }

        @Override
        public void apply(IAboutPageFragment mvpView) {
            mvpView.showRegulations(about);
        }
    }

    /**
     * Queued under OneExecutionStateStrategy, so the link opens once. After delivery the command
     * leaves the queue and is not replayed on reattach; if no view was attached, it is delivered
     * on the next attach.
     */
    public class OpenLinkCommand extends ViewCommand<IAboutPageFragment> {
        public final String url;

        OpenLinkCommand(String url) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IAboutPageFragment mvpView) {
            mvpView.openLink(url);
        }
    }
}
