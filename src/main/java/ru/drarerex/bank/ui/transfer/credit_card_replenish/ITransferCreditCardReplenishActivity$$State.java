/*
 * Queues commands for the credit-card replenish activity so they are not lost while no activity is
 * attached. Each method records a command with viewCommands and returns early if no activity is
 * attached. Otherwise it calls every attached view and then signals afterApply. All four commands
 * use OneExecutionStateStrategy. A command waits in the queue until an activity attaches, is
 * delivered once and is then removed. As a result, a recreated activity is not given a transfer
 * result, fragment push or session end again.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferResult;

public class ITransferCreditCardReplenishActivity$$State extends MvpViewState<ITransferCreditCardReplenishActivity> implements ITransferCreditCardReplenishActivity {
    @Override
    public void processTransferCreditCardReplenish(TransferResult transferResult) {
        ProcessTransferCreditCardReplenishCommand processTransferCreditCardReplenishCommand = new ProcessTransferCreditCardReplenishCommand(transferResult);
        // Recording the command first is what keeps a transfer result that arrives while the
        // activity is being recreated, so it is replayed on the next attach.
        viewCommands.beforeApply(processTransferCreditCardReplenishCommand);

        // Returning here skips afterApply, so the command stays queued instead of being marked as
        // done.
        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishActivity view : views) {
            view.processTransferCreditCardReplenish(transferResult);
        }

        // Removes the one-execution command now that each attached activity has processed the
        // result.
        viewCommands.afterApply(processTransferCreditCardReplenishCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        // Several pushes made while detached stay queued and replay in the order they were called.
        viewCommands.beforeApply(pushFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishActivity view : views) {
            view.pushFragment(fragment);
        }

        viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        viewCommands.beforeApply(showInitFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishActivity view : views) {
            view.showInitFragment(fragment);
        }

        viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishActivity view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ProcessTransferCreditCardReplenishCommand extends ViewCommand<ITransferCreditCardReplenishActivity> {
        /**
         * Stored as given and handed to the activity unchanged.
         */
        public final TransferResult result;

        ProcessTransferCreditCardReplenishCommand(TransferResult result) {
            super("processTransferCreditCardReplenish", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ITransferCreditCardReplenishActivity mvpView) {
            mvpView.processTransferCreditCardReplenish(result);
        }
    }

    public class PushFragmentCommand extends ViewCommand<ITransferCreditCardReplenishActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            // The queued command keeps a reference to this Fragment until it is delivered to an
            // activity.
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ITransferCreditCardReplenishActivity mvpView) {
            mvpView.pushFragment(fragment);
        }
    }

    public class ShowInitFragmentCommand extends ViewCommand<ITransferCreditCardReplenishActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // The init fragment is kept only until an activity receives it; a recreated activity
            // restores it from its own fragment manager.
            super("showInitFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ITransferCreditCardReplenishActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITransferCreditCardReplenishActivity> {
        ShowSessionEndCommand() {
            // Delivered once and then removed, so a recreated activity does not receive it again.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCreditCardReplenishActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
