/*
 * Moxy view state for the current-installment activity, routing fragment display and session end
 * through queued commands. Each method builds a command, lets viewCommands record it, forwards the
 * call to every attached view and then lets the strategy discard it. Every command is
 * one-execution, so a fragment pushed while no view is attached is delivered once on the next
 * attach and never replayed afterwards.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICurrentInstallmentActivity$$State extends MvpViewState<ICurrentInstallmentActivity> implements ICurrentInstallmentActivity {
    @Override
    public void pushFragment(Fragment fragment) {
        // The command keeps a reference to the fragment, so a push made with no view attached
        // holds that fragment until a view attaches and the command is applied.
        PushFragmentCommand command = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentActivity view : views) {
            view.pushFragment(fragment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand command = new ShowInitFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentActivity view : views) {
            view.showInitFragment(fragment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentActivity view : views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(command);
    }

    public class ShowInitFragmentCommand extends ViewCommand<ICurrentInstallmentActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // Delivered once; a recreated view keeps the fragment its fragment manager restores.
            super("showInitFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ICurrentInstallmentActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }
    }

    /**
     * One-execution adds each incoming command to the end of the queue, so several pushes made
     * while detached stay in call order and each is applied once.
     */
    public class PushFragmentCommand extends ViewCommand<ICurrentInstallmentActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ICurrentInstallmentActivity mvpView) {
            mvpView.pushFragment(fragment);
        }
    }

    /**
     * Carries no data; session end is delivered once, like the other commands here.
     */
    public class ShowSessionEndCommand extends ViewCommand<ICurrentInstallmentActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentInstallmentActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
