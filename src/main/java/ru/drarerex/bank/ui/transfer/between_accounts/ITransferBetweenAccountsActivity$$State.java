/*
 * Stands between the transfer presenter and its activity views: each view call is wrapped in a
 * Moxy command, handed to the command queue, forwarded to every attached view, and then reported
 * back to the queue. Every command here uses the one-execution strategy, so a call made while no
 * view is attached waits in the queue and is delivered once to the next view, after which
 * afterApply drops it.
 */
package ru.drarerex.bank.ui.transfer.between_accounts;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferResult;

public class ITransferBetweenAccountsActivity$$State extends MvpViewState<ITransferBetweenAccountsActivity> implements ITransferBetweenAccountsActivity {

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        // beforeApply must run before the hasNotView check so the command is queued even when no
        // view can receive it now.
        viewCommands.beforeApply(showInitFragmentCommand);

        // With no view the command stays queued, and since afterApply is skipped it is still
        // replayed when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsActivity view : views) {
            view.showInitFragment(fragment);
        }

        // For the one-execution strategy this removes the command from the queue, so a view
        // attached later does not receive it again.
        viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void processTransferBetweenAccounts(TransferResult result) {
        // Same queue-then-forward order as showInitFragment; the result is delivered once, so a
        // recreated activity is not handed the same transfer outcome again.
        ProcessTransferBetweenAccountsCommand processTransferBetweenAccountsCommand = new ProcessTransferBetweenAccountsCommand(result);
        viewCommands.beforeApply(processTransferBetweenAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsActivity view : views) {
            view.processTransferBetweenAccounts(result);
        }

        viewCommands.afterApply(processTransferBetweenAccountsCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Delivered once only, so a recreated view is not asked to push the same fragment a second
        // time.
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(pushFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsActivity view : views) {
            view.pushFragment(fragment);
        }

        viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        // Comes from the shared base view contract; like the other calls it is queued until some
        // view has received it.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsActivity view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * Holds the fragment so the queue can repeat the call through apply when a view attaches
     * later.
     */
    public class ShowInitFragmentCommand extends ViewCommand<ITransferBetweenAccountsActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // The init fragment is kept only until a view receives it; a recreated view restores
            // it from its own fragment manager.
            super("showInitFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ITransferBetweenAccountsActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }
    }

    public class ProcessTransferBetweenAccountsCommand extends ViewCommand<ITransferBetweenAccountsActivity> {
        public final TransferResult result;

        ProcessTransferBetweenAccountsCommand(TransferResult result) {
            super("processTransferBetweenAccounts", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ITransferBetweenAccountsActivity mvpView) {
            mvpView.processTransferBetweenAccounts(result);
        }
    }

    public class PushFragmentCommand extends ViewCommand<ITransferBetweenAccountsActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ITransferBetweenAccountsActivity mvpView) {
            mvpView.pushFragment(fragment);
        }
    }

    /**
     * Carries no data; its tag alone identifies it in the queue.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferBetweenAccountsActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferBetweenAccountsActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
