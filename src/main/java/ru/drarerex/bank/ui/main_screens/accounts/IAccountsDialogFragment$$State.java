/*
 * Passes each call on the accounts dialog view to every attached IAccountsDialogFragment and keeps
 * a queue of those calls for views that attach later. Each method wraps its arguments in a
 * ViewCommand and hands it to the inherited viewCommands queue. It then calls every view in views
 * directly and reports back to the queue. Commands built with AddToEndSingleStrategy (showData,
 * showMetadataLoadingState) keep only their latest call, so a view that attaches later gets the
 * last data and loading state. Commands built with OneExecutionStateStrategy stay queued only
 * until they have run once.
 */
package ru.drarerex.bank.ui.main_screens.accounts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;
import ru.dorlevan.mbdg.android.finance.CurrentAccountData;

public class IAccountsDialogFragment$$State extends MvpViewState<IAccountsDialogFragment> implements IAccountsDialogFragment {

    /**
     * Holds the arguments of one showData call. AddToEndSingleStrategy removes an older
     * ShowDataCommand from the queue when a newer one arrives, so only the latest three accounts
     * are kept.
     */
    public class ShowDataCommand extends ViewCommand<IAccountsDialogFragment> {
        public final CreditAccountData creditAccountData;
        public final CreditCardData creditCardData;
        public final CurrentAccountData currentAccount;

        ShowDataCommand(CreditAccountData creditAccountData, CreditCardData creditCardData, CurrentAccountData currentAccount) {
            super("showData", AddToEndSingleStrategy.class);
            this.creditAccountData = creditAccountData;
            this.creditCardData = creditCardData;
            this.currentAccount = currentAccount;
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            // Replays the stored arguments. The queue uses this when it restores state to a view.
            // The method below does not use it, because it calls each view directly.
            mvpView.showData(creditAccountData, creditCardData, currentAccount);
        }
    }

    @Override
    public void showData(CreditAccountData creditAccountData, CreditCardData creditCardData, CurrentAccountData currentAccount) {
        ShowDataCommand command = new ShowDataCommand(creditAccountData, creditCardData, currentAccount);
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached. A view that attaches later receives that queued copy.
        viewCommands.beforeApply(command);

        // With no view attached, the method stops here and skips afterApply. The command stays in
        // the queue, so even a one-execution command waits for the next view to attach.
        if (hasNotView()) return;

        // Each attached view gets the caller's arguments directly, in the order the views set
        // iterates.
        for (IAccountsDialogFragment mvpView : views) {
            mvpView.showData(creditAccountData, creditCardData, currentAccount);
        }

        // afterApply lets the strategy settle the queue once every view has been served.
        // AddToEndSingleStrategy leaves the command in place. OneExecutionStateStrategy removes it
        // here, so it is not replayed when a view reattaches.
        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. Because it runs once, opening the credit account is not repeated when
     * the dialog view is recreated and restored.
     */
    public class OpenCreditAccountCommand extends ViewCommand<IAccountsDialogFragment> {
        OpenCreditAccountCommand() {
            super("openCreditAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.openCreditAccount();
        }
    }

    @Override
    public void openCreditAccount() {
        OpenCreditAccountCommand command = new OpenCreditAccountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.openCreditAccount();
        }

        viewCommands.afterApply(command);
    }

    public class OpenCreditCardCommand extends ViewCommand<IAccountsDialogFragment> {
        OpenCreditCardCommand() {
            super("openCreditCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.openCreditCard();
        }
    }

    @Override
    public void openCreditCard() {
        OpenCreditCardCommand command = new OpenCreditCardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.openCreditCard();
        }

        viewCommands.afterApply(command);
    }

    public class OpenCurrentAccountCommand extends ViewCommand<IAccountsDialogFragment> {
        OpenCurrentAccountCommand() {
            super("openCurrentAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.openCurrentAccount();
        }
    }

    @Override
    public void openCurrentAccount() {
        OpenCurrentAccountCommand command = new OpenCurrentAccountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.openCurrentAccount();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link string exactly as the caller passed it. Nothing here parses or checks it
     * before it reaches the view.
     */
    public class OpenDeepLinkCommand extends ViewCommand<IAccountsDialogFragment> {
        public final String deepLink;

        OpenDeepLinkCommand(String deepLink) {
            super("openDeepLink", OneExecutionStateStrategy.class);
            this.deepLink = deepLink;
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.openDeepLink(deepLink);
        }
    }

    @Override
    public void openDeepLink(String s) {
        OpenDeepLinkCommand command = new OpenDeepLinkCommand(s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.openDeepLink(s);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy like ShowDataCommand, but the strategy matches by command class.
     * The latest loading state is therefore kept separately from the latest data, and both are
     * restored.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<IAccountsDialogFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Captures isSuccess at call time. If no view is attached when it is issued, the result is
     * delivered once to the next view that attaches and then dropped.
     */
    public class ShowResultCommand extends ViewCommand<IAccountsDialogFragment> {
        public final boolean isSuccess;

        ShowResultCommand(boolean isSuccess) {
            super("showResult", OneExecutionStateStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.showResult(isSuccess);
        }
    }

    @Override
    public void showResult(boolean isSuccess) {
        ShowResultCommand command = new ShowResultCommand(isSuccess);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.showResult(isSuccess);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showSessionEnd is not declared in IAccountsDialogFragment itself, so it reaches this class
     * through BankMvpView. It carries no arguments and runs once.
     */
    public class ShowSessionEndCommand extends ViewCommand<IAccountsDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAccountsDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountsDialogFragment mvpView : views) {
            mvpView.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }
}
