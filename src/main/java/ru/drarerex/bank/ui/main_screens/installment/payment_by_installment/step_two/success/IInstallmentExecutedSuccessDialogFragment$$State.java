/*
 * Passes the presenter's calls for the success dialog to attached views through a command queue
 * held in viewCommands, so a dialog that attaches later is brought up to date from what the queue
 * holds. Every method follows the same order: build a command, let the queue apply its strategy,
 * stop if no dialog is attached, call each view, then let the strategy finish.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.InstallmentSuccessData;

/**
 * showData is kept and replayed to a recreated dialog; the other two commands are one-execution,
 * so a recreated dialog never receives one of them again once it has been delivered.
 */
public class IInstallmentExecutedSuccessDialogFragment$$State extends MvpViewState<IInstallmentExecutedSuccessDialogFragment> implements IInstallmentExecutedSuccessDialogFragment {

    @Override
    public void showData(InstallmentSuccessData modalData) {
        ShowDataCommand showDataCommand = new ShowDataCommand(modalData);
        // Queuing first means data sent before any dialog is attached still appears once one
        // attaches. A second showData replaces the first in the queue.
        viewCommands.beforeApply(showDataCommand);

        // With no attached dialog, the command stays queued for the next attach, and afterApply is
        // not reached here.
        if (hasNotView()) {
            return;
        }

        for (IInstallmentExecutedSuccessDialogFragment view : views) {
            view.showData(modalData);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IInstallmentExecutedSuccessDialogFragment> {

        /**
         * This is the same object the caller passed, not a copy. A replay therefore shows whatever
         * it holds at replay time.
         */
        public final InstallmentSuccessData modalData;

        ShowDataCommand(InstallmentSuccessData modalData) {
            super("showData", AddToEndSingleStrategy.class);
            this.modalData = modalData;
        }

        @Override
        public void apply(IInstallmentExecutedSuccessDialogFragment mvpView) {
            mvpView.showData(modalData);
        }

    }

    @Override
    public void processResult() {
        ProcessResultCommand processResultCommand = new ProcessResultCommand();
        viewCommands.beforeApply(processResultCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentExecutedSuccessDialogFragment view : views) {
            view.processResult();
        }

        viewCommands.afterApply(processResultCommand);
    }

    public class ProcessResultCommand extends ViewCommand<IInstallmentExecutedSuccessDialogFragment> {

        ProcessResultCommand() {
            super("processResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentExecutedSuccessDialogFragment mvpView) {
            mvpView.processResult();
        }

    }

    /**
     * Implements the parent view type's session-end call, since the success interface declares
     * only showData and processResult.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentExecutedSuccessDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentExecutedSuccessDialogFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentExecutedSuccessDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }

    }

}
