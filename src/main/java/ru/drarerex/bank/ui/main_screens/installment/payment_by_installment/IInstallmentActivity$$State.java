/*
 * Records the payment-by-installment activity's view calls as Moxy commands and forwards each one
 * to every attached view. Every method hands its command to viewCommands.beforeApply first. It
 * returns early with the command still queued when no view is attached; otherwise it calls each
 * view and then afterApply. All five commands use OneExecutionStateStrategy, so each runs on the
 * views present, or on the next view to attach, and is then removed rather than replayed on a
 * later reattachment. This keeps results, errors and fragment transactions from repeating after
 * the activity is recreated.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.InstallmentSuccessData;

public class IInstallmentActivity$$State extends MvpViewState<IInstallmentActivity> implements IInstallmentActivity {

    @Override
    public void processInstallmentError() {
        ProcessInstallmentErrorCommand processInstallmentErrorCommand = new ProcessInstallmentErrorCommand();
        // The command is queued before the view check, so an error reported while the activity is
        // detached still reaches it once it reattaches.
        this.viewCommands.beforeApply(processInstallmentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentActivity view : this.views) {
            view.processInstallmentError();
        }

        // Removes the error command now that it has run, so it is not shown again when the
        // activity is recreated.
        this.viewCommands.afterApply(processInstallmentErrorCommand);
    }

    @Override
    public void processInstallmentResult(InstallmentSuccessData result) {
        ProcessInstallmentResultCommand processInstallmentResultCommand = new ProcessInstallmentResultCommand(result);
        this.viewCommands.beforeApply(processInstallmentResultCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentActivity view : this.views) {
            view.processInstallmentResult(result);
        }

        this.viewCommands.afterApply(processInstallmentResultCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        // The command holds this fragment instance, so if no view is attached, that same instance
        // is pushed when a view attaches.
        this.viewCommands.beforeApply(pushFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentActivity view : this.views) {
            view.pushFragment(fragment);
        }

        this.viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        this.viewCommands.beforeApply(showInitFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentActivity view : this.views) {
            view.showInitFragment(fragment);
        }

        this.viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentActivity view : this.views) {
            view.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowInitFragmentCommand extends ViewCommand<IInstallmentActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // Shown once and not repeated when the view is recreated, as the restored fragments
            // already hold it.
            super("showInitFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IInstallmentActivity mvpView) {
            mvpView.showInitFragment(this.fragment);
        }
    }

    public class PushFragmentCommand extends ViewCommand<IInstallmentActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            // Each push is its own queued command, so two pushes made while detached are both
            // replayed in order on attach, whereas an AddToEndSingle command would keep only one.
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IInstallmentActivity mvpView) {
            mvpView.pushFragment(this.fragment);
        }
    }

    public class ProcessInstallmentResultCommand extends ViewCommand<IInstallmentActivity> {
        public final InstallmentSuccessData result;

        ProcessInstallmentResultCommand(InstallmentSuccessData result) {
            // Carries the success data to the view once, and afterApply then removes it from the
            // queue.
            super("processInstallmentResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(IInstallmentActivity mvpView) {
            mvpView.processInstallmentResult(this.result);
        }
    }

    public class ProcessInstallmentErrorCommand extends ViewCommand<IInstallmentActivity> {
        ProcessInstallmentErrorCommand() {
            super("processInstallmentError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentActivity mvpView) {
            mvpView.processInstallmentError();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentActivity> {
        /**
         * Has no payload; a session-end call made while detached is delivered on the next attach.
         */
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
