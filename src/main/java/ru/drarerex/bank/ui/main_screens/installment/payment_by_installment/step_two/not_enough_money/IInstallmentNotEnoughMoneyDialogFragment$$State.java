/*
 * Sits between a presenter and the not-enough-money dialog, queuing each call in the Moxy command
 * queue and forwarding it to every attached view. Both commands use OneExecutionStateStrategy, so
 * a call made while no view is attached waits in the queue, is delivered on the next attach and is
 * then removed, never reaching a re-created dialog again.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IInstallmentNotEnoughMoneyDialogFragment$$State extends MvpViewState<IInstallmentNotEnoughMoneyDialogFragment> implements IInstallmentNotEnoughMoneyDialogFragment {
    @Override
    public void processResult() {
        ProcessResultCommand processResultCommand = new ProcessResultCommand();
        // beforeApply queues the command first, so a call with no view attached is not lost.
        this.viewCommands.beforeApply(processResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentNotEnoughMoneyDialogFragment) it.next()).processResult();
        }
        // Skipped when no view was attached, which keeps the command queued until a view receives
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
            ((IInstallmentNotEnoughMoneyDialogFragment) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * Carries no arguments; the tag passed to super identifies it in the queue.
     */
    public class ProcessResultCommand extends ViewCommand<IInstallmentNotEnoughMoneyDialogFragment> {
        ProcessResultCommand() {
            super("processResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentNotEnoughMoneyDialogFragment viewMvp) {
            viewMvp.processResult();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentNotEnoughMoneyDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentNotEnoughMoneyDialogFragment viewMvp) {
            viewMvp.showSessionEnd();
        }
    }
}
