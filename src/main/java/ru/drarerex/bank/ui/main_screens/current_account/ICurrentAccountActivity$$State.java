/*
 * Mirrors every call on the current account screen's view into Moxy commands, so the screen can be
 * restored after its view is detached and reattached. Each method wraps its arguments in a command
 * object, files it with viewCommands.beforeApply, forwards the call to every attached view, and
 * finishes with afterApply. Navigation and dialog calls use the one-execution strategy and are
 * delivered once. Data, history, settings and loading-state calls use the add-to-end-single
 * strategy, which keeps only the latest call of each kind and replays it to a view that attaches
 * later.
 */
package ru.drarerex.bank.ui.main_screens.current_account;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import ru.dorlevan.mbdg.android.finance.CurrentAccountData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Both the command queue in viewCommands and the set of attached views come from MvpViewState; the
 * presenter calls this object in place of a real view.
 */
public class ICurrentAccountActivity$$State extends MvpViewState<ICurrentAccountActivity> implements ICurrentAccountActivity {
    @Override
    public void showData(List<MenuType> menu, CurrentAccountData currentAccountData, String bankPhone) {
        // The command stores the list and data references as passed, not copies, so later changes
        // the caller makes to the list show up if the command is replayed.
        ShowDataCommand showDataCommand = new ShowDataCommand(menu, currentAccountData, bankPhone);
        // beforeApply runs whether or not a view exists. With add-to-end-single it removes any
        // earlier ShowDataCommand and appends this one, so the queue holds at most one.
        this.viewCommands.beforeApply(showDataCommand);

        // With no attached view the method stops here, leaving the command queued for the next
        // view that attaches.
        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showData(menu, currentAccountData, bankPhone);
        }

        // For add-to-end-single, afterApply leaves the command in place, so a view attaching later
        // still receives the latest data.
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void openChat() {
        OpenChatCommand openChatCommand = new OpenChatCommand();
        // One-execution does not merge commands, so two openChat calls made while detached queue
        // two commands, and both run on attach.
        this.viewCommands.beforeApply(openChatCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openChat();
        }

        // afterApply removes the command once the attached views have run it, so reattaching does
        // not open the chat again.
        this.viewCommands.afterApply(openChatCommand);
    }

    @Override
    public void openOperationDetails(String uid) {
        // The uid is kept in the command so that a delayed delivery opens the same operation.
        OpenOperationDetailsCommand openOperationDetailsCommand = new OpenOperationDetailsCommand(uid);
        this.viewCommands.beforeApply(openOperationDetailsCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openOperationDetails(uid);
        }

        this.viewCommands.afterApply(openOperationDetailsCommand);
    }

    @Override
    public void openPhone(String phone) {
        OpenPhoneCommand openPhoneCommand = new OpenPhoneCommand(phone);
        this.viewCommands.beforeApply(openPhoneCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openPhone(phone);
        }

        this.viewCommands.afterApply(openPhoneCommand);
    }

    @Override
    public void openSettings(String id) {
        OpenSettingsCommand openSettingsCommand = new OpenSettingsCommand(id);
        this.viewCommands.beforeApply(openSettingsCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openSettings(id);
        }

        this.viewCommands.afterApply(openSettingsCommand);
    }

    @Override
    public void openTransferBetweenAccounts(AccountDetails payerAccount, AccountDetails payeeAccount) {
        // Both account details are stored so that a delayed delivery keeps payer and payee in the
        // same order.
        OpenTransferBetweenAccountsCommand openTransferBetweenAccountsCommand = new OpenTransferBetweenAccountsCommand(payerAccount, payeeAccount);
        this.viewCommands.beforeApply(openTransferBetweenAccountsCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openTransferBetweenAccounts(payerAccount, payeeAccount);
        }

        this.viewCommands.afterApply(openTransferBetweenAccountsCommand);
    }

    @Override
    public void openTransferWithPhone(AccountDetails details) {
        OpenTransferWithPhoneCommand openTransferWithPhoneCommand = new OpenTransferWithPhoneCommand(details);
        this.viewCommands.beforeApply(openTransferWithPhoneCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.openTransferWithPhone(details);
        }

        this.viewCommands.afterApply(openTransferWithPhoneCommand);
    }

    @Override
    public void showDialog(DialogFragment fragment) {
        // The DialogFragment instance itself is queued; if no view is attached, the state holds it
        // until a view attaches and shows it.
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(fragment);
        this.viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showDialog(fragment);
        }

        this.viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void showHistory(List<? extends HistoryItem> operations, boolean hasMore) {
        // Each call replaces any queued history command rather than appending to it. A reattached
        // view therefore gets only the last list and hasMore flag, not every page sent by earlier
        // calls.
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(operations, hasMore);
        this.viewCommands.beforeApply(showHistoryCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showHistory(operations, hasMore);
        }

        this.viewCommands.afterApply(showHistoryCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        // Only the latest metadata loading state stays in the queue. It is a separate command kind
        // from the paging state, so each is restored on its own.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showMetadataLoadingState(loadingState);
        }

        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        // Session end is one-execution, so it is shown once and is not repeated when the view is
        // recreated.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSettings(boolean isSettingsAvailable) {
        // Settings availability uses add-to-end-single, so a recreated view again receives the
        // last true or false value.
        ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand(isSettingsAvailable);
        this.viewCommands.beforeApply(showSettingsCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.showSettings(isSettingsAvailable);
        }

        this.viewCommands.afterApply(showSettingsCommand);
    }

    @Override
    public void updatePagingState(LoadingState nextPageLoadingState) {
        // As with the metadata state, only the latest paging state is queued for restore.
        UpdatePagingStateCommand updatePagingStateCommand = new UpdatePagingStateCommand(nextPageLoadingState);
        this.viewCommands.beforeApply(updatePagingStateCommand);

        if (hasNotView()) return;

        for (ICurrentAccountActivity view : views) {
            view.updatePagingState(nextPageLoadingState);
        }

        this.viewCommands.afterApply(updatePagingStateCommand);
    }

    /**
     * Snapshot of one showData call; apply replays it, with the arguments captured at call time,
     * on a view that attaches after the call.
     */
    public class ShowDataCommand extends ViewCommand<ICurrentAccountActivity> {
        public final List<MenuType> menu;
        public final CurrentAccountData currentAccountData;
        public final String bankPhone;

        ShowDataCommand(List<MenuType> menu, CurrentAccountData currentAccountData, String bankPhone) {
            // With add-to-end-single, a newer ShowDataCommand replaces this one in the queue.
            super("showData", AddToEndSingleStrategy.class);
            this.menu = menu;
            this.currentAccountData = currentAccountData;
            this.bankPhone = bankPhone;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showData(menu, currentAccountData, bankPhone);
        }
    }

    /**
     * Carries no arguments; the one-execution strategy set below removes it after it runs once.
     */
    public class OpenChatCommand extends ViewCommand<ICurrentAccountActivity> {
        OpenChatCommand() {
            super("openChat", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openChat();
        }
    }

    public class OpenOperationDetailsCommand extends ViewCommand<ICurrentAccountActivity> {
        public final String uid;

        OpenOperationDetailsCommand(String uid) {
            super("openOperationDetails", OneExecutionStateStrategy.class);
            this.uid = uid;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openOperationDetails(uid);
        }
    }

    /**
     * The phone number stays in the command until a view runs it; the one-execution strategy then
     * removes it.
     */
    public class OpenPhoneCommand extends ViewCommand<ICurrentAccountActivity> {
        public final String phone;

        OpenPhoneCommand(String phone) {
            super("openPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openPhone(phone);
        }
    }

    public class OpenSettingsCommand extends ViewCommand<ICurrentAccountActivity> {
        public final String id;

        OpenSettingsCommand(String id) {
            super("openSettings", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openSettings(id);
        }
    }

    public class OpenTransferBetweenAccountsCommand extends ViewCommand<ICurrentAccountActivity> {
        public final AccountDetails payerAccount;
        public final AccountDetails payeeAccount;

        OpenTransferBetweenAccountsCommand(AccountDetails payerAccount, AccountDetails payeeAccount) {
            super("openTransferBetweenAccounts", OneExecutionStateStrategy.class);
            this.payerAccount = payerAccount;
            this.payeeAccount = payeeAccount;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openTransferBetweenAccounts(payerAccount, payeeAccount);
        }
    }

    public class OpenTransferWithPhoneCommand extends ViewCommand<ICurrentAccountActivity> {
        public final AccountDetails details;

        OpenTransferWithPhoneCommand(AccountDetails details) {
            super("openTransferWithPhone", OneExecutionStateStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.openTransferWithPhone(details);
        }
    }

    /**
     * Holds the fragment reference until it is applied; once it has run, afterApply drops it from
     * the queue.
     */
    public class ShowDialogCommand extends ViewCommand<ICurrentAccountActivity> {
        public final DialogFragment fragment;

        ShowDialogCommand(DialogFragment fragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showDialog(fragment);
        }
    }

    public class ShowHistoryCommand extends ViewCommand<ICurrentAccountActivity> {
        public final List<? extends HistoryItem> operations;
        /**
         * hasMore travels with the list, so a replayed history and its has-more flag stay
         * consistent.
         */
        public final boolean hasMore;

        ShowHistoryCommand(List<? extends HistoryItem> operations, boolean hasMore) {
            super("showHistory", AddToEndSingleStrategy.class);
            this.operations = operations;
            this.hasMore = hasMore;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showHistory(operations, hasMore);
        }
    }

    /**
     * The strategy keeps only the most recent command of this kind.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<ICurrentAccountActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICurrentAccountActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }

    public class ShowSettingsCommand extends ViewCommand<ICurrentAccountActivity> {
        public final boolean isSettingsAvailable;

        ShowSettingsCommand(boolean isSettingsAvailable) {
            super("showSettings", AddToEndSingleStrategy.class);
            this.isSettingsAvailable = isSettingsAvailable;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.showSettings(isSettingsAvailable);
        }
    }

    public class UpdatePagingStateCommand extends ViewCommand<ICurrentAccountActivity> {
        /**
         * The field is named state while the method parameter is nextPageLoadingState; both carry
         * the same value.
         */
        public final LoadingState state;

        UpdatePagingStateCommand(LoadingState state) {
            // Add-to-end-single replaces any queued paging state with this one.
            super("updatePagingState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ICurrentAccountActivity mvpView) {
            mvpView.updatePagingState(state);
        }
    }
}
