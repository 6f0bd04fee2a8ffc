/*
 * Passes the presenter's calls for the soft-error dialog on to every attached view, routing each
 * one through a shared command queue. Each method follows the same order: build a command, hand it
 * to viewCommands.beforeApply, stop if no dialog is attached, call each view, then run afterApply.
 * The strategy of each command decides what the queue keeps for a dialog that attaches later. Keep
 * this order when editing, because the queue and the views must see the same calls.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.InstallmentSoftErrorType;

public class IInstallmentSoftErrorDialogFragment$$State extends MvpViewState<IInstallmentSoftErrorDialogFragment> implements IInstallmentSoftErrorDialogFragment {

    @Override
    public void processResult(InstallmentSoftErrorType type) {
        ProcessResultCommand processResultCommand = new ProcessResultCommand(type);
        // The command is queued before the view check, so a result sent while no dialog is
        // attached is still delivered on the next attach instead of being lost.
        viewCommands.beforeApply(processResultCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentSoftErrorDialogFragment view : views) {
            view.processResult(type);
        }

        // This is reached only after the views got the call. Under the one-execution strategy it
        // drops the command, so a recreated dialog does not receive the same result twice.
        viewCommands.afterApply(processResultCommand);
    }

    public class ProcessResultCommand extends ViewCommand<IInstallmentSoftErrorDialogFragment> {

        public final InstallmentSoftErrorType type;

        ProcessResultCommand(InstallmentSoftErrorType type) {
            super("processResult", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IInstallmentSoftErrorDialogFragment mvpView) {
            mvpView.processResult(type);
        }

    }

    @Override
    public void lockDialog(boolean isLock) {
        LockDialogCommand lockDialogCommand = new LockDialogCommand(isLock);
        viewCommands.beforeApply(lockDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentSoftErrorDialogFragment view : views) {
            view.lockDialog(isLock);
        }

        viewCommands.afterApply(lockDialogCommand);
    }

    public class LockDialogCommand extends ViewCommand<IInstallmentSoftErrorDialogFragment> {

        /**
         * Holds the isLock argument of lockDialog under another name. apply passes it back
         * unchanged, so true here means lockDialog(true).
         */
        public final boolean isCancelable;

        LockDialogCommand(boolean isCancelable) {
            // Add-to-end-single keeps only the latest lock command. After lockDialog(true) then
            // lockDialog(false), a reattached dialog is replayed only false.
            super("lockDialog", AddToEndSingleStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(IInstallmentSoftErrorDialogFragment mvpView) {
            mvpView.lockDialog(isCancelable);
        }

    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentSoftErrorDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentSoftErrorDialogFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentSoftErrorDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }

    }

}
