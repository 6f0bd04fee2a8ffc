/*
 * Holds pending commands for the card-to-card host activity and relays each call to every attached
 * view. Each interface method wraps its arguments in a command object and registers it with the
 * command queue. It then forwards the call straight to the attached views and marks the command
 * applied. All four commands use OneExecutionStateStrategy, so a command issued while no view is
 * attached waits in the queue and runs once on the next attach, while a command delivered live is
 * dropped rather than replayed.
 */
package ru.drarerex.bank.ui.transfer.card2card;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferResult;

public class ITransferCard2CardActivity$$State extends MvpViewState<ITransferCard2CardActivity> implements ITransferCard2CardActivity {

    @Override
    public void processTransferCard2Card(@NotNull TransferResult result) {
        ProcessTransferCard2CardCommand processTransferCard2CardCommand = new ProcessTransferCard2CardCommand(result);
        // beforeApply must come before delivery so that the command is queued even when no view is
        // attached and the early return below skips the loop.
        viewCommands.beforeApply(processTransferCard2CardCommand);

        // With no view attached the command stays queued and is replayed later through its apply
        // method, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardActivity view : views) {
            view.processTransferCard2Card(result);
        }

        // Under the one-execution strategy this removes the command that was just delivered, so a
        // later reattach does not repeat the call.
        viewCommands.afterApply(processTransferCard2CardCommand);
    }

    @Override
    public void pushFragment(@NotNull Fragment fragment) {
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(pushFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardActivity view : views) {
            view.pushFragment(fragment);
        }

        viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showInitFragment(@NotNull Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        viewCommands.beforeApply(showInitFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardActivity view : views) {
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

        for (ITransferCard2CardActivity view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * The command holds the fragment until it runs, so a command waiting in the queue keeps that
     * fragment instance referenced.
     */
    public class ShowInitFragmentCommand extends ViewCommand<ITransferCard2CardActivity> {
        @NotNull
        public final Fragment fragment;

        ShowInitFragmentCommand(@NotNull Fragment fragment) {
            // The tag string identifies the command to its strategy, and here it matches the
            // method it replays.
            super("showInitFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }
    }

    public class PushFragmentCommand extends ViewCommand<ITransferCard2CardActivity> {
        @NotNull
        public final Fragment fragment;

        PushFragmentCommand(@NotNull Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardActivity mvpView) {
            mvpView.pushFragment(fragment);
        }
    }

    public class ProcessTransferCard2CardCommand extends ViewCommand<ITransferCard2CardActivity> {
        @NotNull
        public final TransferResult result;

        ProcessTransferCard2CardCommand(@NotNull TransferResult result) {
            super("processTransferCard2Card", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardActivity mvpView) {
            mvpView.processTransferCard2Card(result);
        }
    }

    /**
     * Carries no data, so running it from the queue only repeats the parameterless call.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferCard2CardActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NotNull ITransferCard2CardActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
