/*
 * Records each call a presenter makes on the web card binding view as a Moxy command in the shared
 * viewCommands queue, so views attached later still receive it. Every method follows one sequence.
 * It builds a command holding the arguments and lets its strategy reshape the queue in
 * beforeApply. It returns early if no view is attached; otherwise it calls every attached view
 * directly and finishes with afterApply. showData, showBackButton and showMetadataLoadingState
 * keep only their latest command for replay; the other calls are delivered once and then dropped.
 */
package ru.drarerex.bank.ui.landing.web_card_binding;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

/**
 * Implements the view interface itself, so a presenter can call it like a view whether or not a
 * real view is attached.
 */
public class IWevCardBindingActivity$$State extends MvpViewState<IWevCardBindingActivity> implements IWevCardBindingActivity {
    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void showData(String url, String uid, String phone) {
        // All three strings are captured so a later apply can repeat the call with the same url,
        // uid and phone.
        ShowDataCommand showDataCommand = new ShowDataCommand(url, uid, phone);
        // AddToEndSingleStrategy first removes any earlier queued ShowDataCommand, so two calls
        // with different uids leave only the second to be replayed.
        this.viewCommands.beforeApply(showDataCommand);
        // Returning here skips afterApply, so the command stays queued and reaches the next view
        // when it attaches.
        if (hasNotView()) {
            return;
        }
        // Views get the call directly; apply is only used when queued commands are replayed.
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.showData(url, uid, phone);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IWevCardBindingActivity> {
        /**
         * Public and final so the queued command keeps the exact arguments until it is replayed.
         */
        public final String phone;
        public final String uid;
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.showData(this.url, this.uid, this.phone);
        }

        ShowDataCommand(String url, String uid, String phone) {
            super("showData", AddToEndSingleStrategy.class);
            this.url = url;
            this.uid = uid;
            this.phone = phone;
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        // showSessionEnd comes from BankMvpView; OneExecutionStateStrategy appends the command to
        // the queue without removing earlier ones.
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.showSessionEnd();
        }
        // afterApply removes this one-shot command once it has been delivered, so a view that
        // reattaches later is not told about the session end again.
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IWevCardBindingActivity> {
        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.showSessionEnd();
        }

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void openBrowser(String url) {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
        // Two openBrowser calls made with no view attached both stay queued in order, and each is
        // applied once when a view attaches.
        this.viewCommands.beforeApply(openBrowserCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.openBrowser(url);
        }
        this.viewCommands.afterApply(openBrowserCommand);
    }

    public class OpenBrowserCommand extends ViewCommand<IWevCardBindingActivity> {
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.openBrowser(this.url);
        }

        OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void openPdf(String url) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(url);
        this.viewCommands.beforeApply(openPdfCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.openPdf(url);
        }
        this.viewCommands.afterApply(openPdfCommand);
    }

    /**
     * Stores the url given to openPdf so apply can pass the same value when the command is
     * replayed.
     */
    public class OpenPdfCommand extends ViewCommand<IWevCardBindingActivity> {
        public final String url;

        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.openPdf(this.url);
        }

        OpenPdfCommand(String url) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void hideCloseButton() {
        HideCloseButtonCommand hideCloseButtonCommand = new HideCloseButtonCommand();
        // hideCloseButton is one-shot as well: after it has been delivered and removed, a view
        // attached afterwards does not receive this call again.
        this.viewCommands.beforeApply(hideCloseButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.hideCloseButton();
        }
        this.viewCommands.afterApply(hideCloseButtonCommand);
    }

    public class HideCloseButtonCommand extends ViewCommand<IWevCardBindingActivity> {
        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.hideCloseButton();
        }

        HideCloseButtonCommand() {
            // Takes no arguments, so only its name and strategy set it apart.
            super("hideCloseButton", OneExecutionStateStrategy.class);
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // showSuccess follows the same one-shot path; if it is called before any view attaches,
        // the first view to attach receives it once.
        this.viewCommands.beforeApply(showSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.showSuccess();
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<IWevCardBindingActivity> {
        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.showSuccess();
        }

        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void showBackButton(boolean isBackButtonVisible) {
        // Only the latest visibility flag survives in the queue: showBackButton(true) followed by
        // showBackButton(false) replays just false to a new view.
        ShowBackButtonCommand showBackButtonCommand = new ShowBackButtonCommand(isBackButtonVisible);
        this.viewCommands.beforeApply(showBackButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.showBackButton(isBackButtonVisible);
        }
        this.viewCommands.afterApply(showBackButtonCommand);
    }

    public class ShowBackButtonCommand extends ViewCommand<IWevCardBindingActivity> {
        public final boolean isBackButtonVisible;

        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.showBackButton(this.isBackButtonVisible);
        }

        ShowBackButtonCommand(boolean isBackButtonVisible) {
            super("showBackButton", AddToEndSingleStrategy.class);
            this.isBackButtonVisible = isBackButtonVisible;
        }
    }

    @Override // ru.drarerex.bank.ui.landing.web_card_binding.IWevCardBindingActivity
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // Loading state and error message travel together in one command, so a replay never pairs
        // a newer state with an older message.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        // Each new call replaces the queued ShowMetadataLoadingStateCommand, so a view attached
        // after a series of updates sees only the last state.
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);
        if (hasNotView()) {
            return;
        }
        for (IWevCardBindingActivity iWevCardBindingActivity : this.views) {
            iWevCardBindingActivity.showMetadataLoadingState(loadingState, errorMessage);
        }
        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IWevCardBindingActivity> {
        public final String errorMessage;
        public final LoadingState loadingState;

        @Override // moxy.viewstate.ViewCommand
        public void apply(IWevCardBindingActivity iWevCardBindingActivity) {
            iWevCardBindingActivity.showMetadataLoadingState(this.loadingState, this.errorMessage);
        }

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // Both values are stored as given, so a null errorMessage is passed through to the
            // view unchanged.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }
    }
}
