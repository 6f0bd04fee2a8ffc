/*
 * Records every call a presenter makes on the landing screen's view as a Moxy command, so views
 * attached now get it at once and views attached later get it replayed. Each public method builds
 * its command and lets the command's strategy update the shared viewCommands queue through
 * beforeApply. It then forwards the call to every attached view and finishes with afterApply. The
 * order matters: when no view is attached, afterApply is skipped and the command stays queued.
 * Only showData keeps its latest value across reattachment; every other call here is delivered
 * once.
 */
package ru.drarerex.bank.ui.landing;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ILandingActivity$$State extends MvpViewState<ILandingActivity> implements ILandingActivity {
    @Override
    public void showData(String url) {
        // The command captures the url so apply can later repeat the call with the same argument.
        ShowDataCommand showDataCommand = new ShowDataCommand(url);
        // AddToEndSingleStrategy removes an earlier queued ShowDataCommand before appending this
        // one, so calling showData("a") and then showData("b") leaves only the "b" command to
        // replay.
        this.viewCommands.beforeApply(showDataCommand);
        // With no view attached the call cannot be delivered now; returning before afterApply
        // leaves the command queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call directly rather than through apply; afterApply then
        // runs once for all of them.
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.showData(url);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<ILandingActivity> {
        /**
         * Public and final so the queued command carries the url unchanged until apply runs.
         */
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.showData(this.url);
        }

        ShowDataCommand(String url) {
            // The name is the command's tag; the strategy class fixes how long the command lives
            // in the queue.
            super("showData", AddToEndSingleStrategy.class);
            this.url = url;
        }
    }

    @Override
    public void showCancelled() {
        ShowCancelledCommand showCancelledCommand = new ShowCancelledCommand();
        this.viewCommands.beforeApply(showCancelledCommand);
        if (hasNotView()) {
            return;
        }
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.showCancelled();
        }
        // For this OneExecutionStateStrategy command, afterApply drops it from the queue, so a
        // view attached afterwards is not told about the cancellation again.
        this.viewCommands.afterApply(showCancelledCommand);
    }

    public class ShowCancelledCommand extends ViewCommand<ILandingActivity> {
        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.showCancelled();
        }

        ShowCancelledCommand() {
            super("showCancelled", OneExecutionStateStrategy.class);
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<ILandingActivity> {
        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.showSessionEnd();
        }

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }
    }

    @Override // ru.drarerex.bank.ui.landing.ILandingActivity
    public void openBrowser(String url) {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
        // If openBrowser is called twice with no view attached, both commands stay queued in call
        // order, and each is applied once when a view attaches and then removed.
        this.viewCommands.beforeApply(openBrowserCommand);
        if (hasNotView()) {
            return;
        }
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.openBrowser(url);
        }
        this.viewCommands.afterApply(openBrowserCommand);
    }

    public class OpenBrowserCommand extends ViewCommand<ILandingActivity> {
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.openBrowser(this.url);
        }

        OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }
    }

    @Override // ru.drarerex.bank.ui.landing.ILandingActivity
    public void openPdf(String url) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(url);
        this.viewCommands.beforeApply(openPdfCommand);
        if (hasNotView()) {
            return;
        }
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.openPdf(url);
        }
        this.viewCommands.afterApply(openPdfCommand);
    }

    public class OpenPdfCommand extends ViewCommand<ILandingActivity> {
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.openPdf(this.url);
        }

        OpenPdfCommand(String url) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }
    }

    @Override // ru.drarerex.bank.ui.landing.ILandingActivity
    public void openWebCardBinding(String bindingUrl) {
        OpenWebCardBindingCommand openWebCardBindingCommand = new OpenWebCardBindingCommand(bindingUrl);
        this.viewCommands.beforeApply(openWebCardBindingCommand);
        if (hasNotView()) {
            return;
        }
        for (ILandingActivity iLandingActivity : this.views) {
            iLandingActivity.openWebCardBinding(bindingUrl);
        }
        this.viewCommands.afterApply(openWebCardBindingCommand);
    }

    public class OpenWebCardBindingCommand extends ViewCommand<ILandingActivity> {
        public final String bindingUrl;

        @Override // moxy.viewstate.ViewCommand
        public void apply(ILandingActivity iLandingActivity) {
            iLandingActivity.openWebCardBinding(this.bindingUrl);
        }

        OpenWebCardBindingCommand(String bindingUrl) {
            super("openWebCardBinding", OneExecutionStateStrategy.class);
            this.bindingUrl = bindingUrl;
        }
    }
}
