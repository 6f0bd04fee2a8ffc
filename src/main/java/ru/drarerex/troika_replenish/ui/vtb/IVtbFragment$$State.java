/*
 * Moxy view-state proxy for the page view. Every method builds a command, records it with
 * beforeApply, forwards it to each attached view if there is one, and ends with afterApply.
 * showPage is kept for replay with only its latest call. openResult, showError and goBack run once
 * each, so a navigation or error issued while no view is attached reaches the next view that
 * attaches and is not repeated after that.
 */
package ru.drarerex.troika_replenish.ui.vtb;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IVtbFragment$$State extends MvpViewState<IVtbFragment> implements IVtbFragment {
    @Override
    public void showPage(String url) {
        ShowPageCommand showPageCommand = new ShowPageCommand(url);
        // Recording comes first, so a call with no view attached is not lost.
        viewCommands.beforeApply(showPageCommand);

        if (hasNotView()) {
            // Leaving before afterApply keeps one-execution commands queued until a view attaches.
            return;
        }

        for (IVtbFragment view : views) {
            view.showPage(url);
        }

        viewCommands.afterApply(showPageCommand);
    }

    @Override
    public void openResult(String paymentUid) {
        OpenResultCommand openResultCommand = new OpenResultCommand(paymentUid);
        viewCommands.beforeApply(openResultCommand);

        if (hasNotView()) {
            return;
        }

        for (IVtbFragment view : views) {
            view.openResult(paymentUid);
        }

        viewCommands.afterApply(openResultCommand);
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IVtbFragment view : views) {
            view.showError(errorMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void goBack() {
        GoBackCommand goBackCommand = new GoBackCommand();
        viewCommands.beforeApply(goBackCommand);

        if (hasNotView()) {
            return;
        }

        for (IVtbFragment view : views) {
            view.goBack();
        }

        viewCommands.afterApply(goBackCommand);
    }

    public class ShowPageCommand extends ViewCommand<IVtbFragment> {
        public final String url;

        ShowPageCommand(String url) {
            // Only the latest url is replayed, so a recreated view reloads the current page, not
            // each earlier one.
            super("showPage", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IVtbFragment mvpView) {
            mvpView.showPage(url);
        }
    }

    public class OpenResultCommand extends ViewCommand<IVtbFragment> {
        public final String paymentUid;

        OpenResultCommand(String paymentUid) {
            // Removed after being applied, so the result screen is not opened again when the view
            // is recreated.
            super("openResult", OneExecutionStateStrategy.class);
            this.paymentUid = paymentUid;
        }

        @Override
        public void apply(IVtbFragment mvpView) {
            mvpView.openResult(paymentUid);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IVtbFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // Shown once; a recreated view does not repeat the error.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IVtbFragment mvpView) {
            mvpView.showError(message);
        }
    }

    public class GoBackCommand extends ViewCommand<IVtbFragment> {
        /**
         * Takes no arguments; it is told apart from other commands only by its tag and strategy.
         */
        GoBackCommand() {
            super("goBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IVtbFragment mvpView) {
            mvpView.goBack();
        }
    }
}
