/*
 * Sits between a presenter and the hard-error dialog, recording each view call in the Moxy command
 * queue before forwarding it to every attached view. The error code binding is kept as the latest
 * state and replayed to a re-created dialog, while result processing and session end are queued
 * until a view exists and then delivered once. Calls made with no view attached skip forwarding
 * and afterApply, leaving the command for replay.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IInstallmentHardErrorDialogFragment$$State extends MvpViewState<IInstallmentHardErrorDialogFragment> implements IInstallmentHardErrorDialogFragment {
    @Override
    public void bindView(String errorCode) {
        // With AddToEndSingleStrategy, bindView("A") then bindView("B") while detached leaves only
        // "B" to bind on attach.
        BindViewCommand bindViewCommand = new BindViewCommand(errorCode);
        this.viewCommands.beforeApply(bindViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentHardErrorDialogFragment) it.next()).bindView(errorCode);
        }
        // The bind command remains queued here, so a re-created dialog shows the same error code
        // again.
        this.viewCommands.afterApply(bindViewCommand);
    }

    @Override
    public void processResult() {
        // processResult is a one-shot event, so it must leave the queue after delivery or a
        // re-created dialog would process the result twice.
        ProcessResultCommand processResultCommand = new ProcessResultCommand();
        this.viewCommands.beforeApply(processResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentHardErrorDialogFragment) it.next()).processResult();
        }
        // OneExecutionStateStrategy removes the command here, once every attached view has handled
        // it.
        this.viewCommands.afterApply(processResultCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentHardErrorDialogFragment) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * Holds the error code so apply can bind a view that attaches after the call.
     */
    public class BindViewCommand extends ViewCommand<IInstallmentHardErrorDialogFragment> {
        public final String errorCode;

        BindViewCommand(String errorCode) {
            super("bindView", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(IInstallmentHardErrorDialogFragment viewMvp) {
            viewMvp.bindView(this.errorCode);
        }
    }

    public class ProcessResultCommand extends ViewCommand<IInstallmentHardErrorDialogFragment> {
        ProcessResultCommand() {
            super("processResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentHardErrorDialogFragment viewMvp) {
            viewMvp.processResult();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentHardErrorDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentHardErrorDialogFragment viewMvp) {
            viewMvp.showSessionEnd();
        }
    }
}
