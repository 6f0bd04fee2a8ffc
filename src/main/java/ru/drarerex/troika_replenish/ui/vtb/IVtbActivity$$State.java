/*
 * Queues commands for the payment web page screen and passes them to attached views. showPage
 * keeps only its newest URL, so a recreated view loads the last page again. completeSuccess,
 * completeReturn and showError are each applied once and then dropped, so finishing the payment or
 * an error message does not repeat. Every method records its command before checking for an
 * attached view, which keeps calls made while no view is attached.
 */
package ru.drarerex.troika_replenish.ui.vtb;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IVtbActivity$$State extends MvpViewState<IVtbActivity> implements IVtbActivity {
    public class ShowPageCommand extends ViewCommand<IVtbActivity> {
        public final String url;

        ShowPageCommand(String url) {
            // A later showPage call replaces the earlier one in the queue, so only one URL is ever
            // replayed.
            super("showPage", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IVtbActivity viewImpl) {
            viewImpl.showPage(this.url);
        }
    }

    @Override
    public void showPage(String url) {
        ShowPageCommand showPageCommand = new ShowPageCommand(url);
        this.viewCommands.beforeApply(showPageCommand);
        if (this.hasNotView()) {
            return;
        }

        for (IVtbActivity view : this.views) {
            view.showPage(url);
        }

        this.viewCommands.afterApply(showPageCommand);
    }

    public class CompleteSuccessCommand extends ViewCommand<IVtbActivity> {
        public final String paymentUid;

        CompleteSuccessCommand(String paymentUid) {
            // The payment uid travels inside the command, so a success reported while no view is
            // attached still reaches the next view with its uid.
            super("completeSuccess", OneExecutionStateStrategy.class);
            this.paymentUid = paymentUid;
        }

        @Override
        public void apply(IVtbActivity viewImpl) {
            viewImpl.completeSuccess(this.paymentUid);
        }
    }

    @Override
    public void completeSuccess(String paymentUid) {
        CompleteSuccessCommand completeSuccessCommand = new CompleteSuccessCommand(paymentUid);
        this.viewCommands.beforeApply(completeSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (IVtbActivity view : this.views) {
            view.completeSuccess(paymentUid);
        }

        this.viewCommands.afterApply(completeSuccessCommand);
    }

    public class CompleteReturnCommand extends ViewCommand<IVtbActivity> {
        CompleteReturnCommand() {
            // Carries no data and, like completeSuccess, is applied only once.
            super("completeReturn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IVtbActivity viewImpl) {
            viewImpl.completeReturn();
        }
    }

    @Override
    public void completeReturn() {
        CompleteReturnCommand completeReturnCommand = new CompleteReturnCommand();
        this.viewCommands.beforeApply(completeReturnCommand);
        if (this.hasNotView()) {
            return;
        }

        for (IVtbActivity view : this.views) {
            view.completeReturn();
        }

        this.viewCommands.afterApply(completeReturnCommand);
    }

    public class ShowErrorCommand extends ViewCommand<IVtbActivity> {
        public final String message;

        ShowErrorCommand(String message) {
            // Applied only once, so the same error is not shown again when the view is recreated.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IVtbActivity viewImpl) {
            viewImpl.showError(this.message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        // Returns before afterApply, which leaves the one-time command queued until a view
        // attaches and receives it.
        if (this.hasNotView()) {
            return;
        }

        for (IVtbActivity view : this.views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }
}
