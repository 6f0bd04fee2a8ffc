/*
 * Moxy view state for the transfer result dialog. Each view call is wrapped in a command, queued
 * under that command's strategy and passed to every attached view. When no view is attached, the
 * command stays queued so Moxy can replay it once a view attaches. The result data and the success
 * state are each kept as the latest of their kind for replay, while session end runs only once.
 */
package ru.drarerex.bank.ui.transfer.result_dialog;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferOperationType;
import ru.drarerex.bank.model.TransferResult;

public class ITransferResultDialogFragment$$State extends MvpViewState<ITransferResultDialogFragment> implements ITransferResultDialogFragment {
    @Override
    public void showData(TransferResult transferResult) {
        ShowDataCommand showDataCommand = new ShowDataCommand(transferResult);
        // beforeApply comes before the attach check so the command is queued even when hasNotView
        // returns early. afterApply then lets the strategy drop or keep the command after it is
        // delivered.
        viewCommands.beforeApply(showDataCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferResultDialogFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showData(transferResult);
        }
        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showSessionEnd() {
        // showSessionEnd is not declared in ITransferResultDialogFragment, so it comes from
        // BankMvpView.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferResultDialogFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSuccess(TransferOperationType transferOperationType) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(transferOperationType);
        viewCommands.beforeApply(showSuccessCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferResultDialogFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showSuccess(transferOperationType);
        }
        viewCommands.afterApply(showSuccessCommand);
    }

    /**
     * Holds the result so a reattached view can be redrawn. AddToEndSingleStrategy replaces any
     * earlier queued command of this kind, so only the latest result is replayed.
     */
    public class ShowDataCommand extends ViewCommand<ITransferResultDialogFragment> {
        public final TransferResult result;

        @Override
        public void apply(ITransferResultDialogFragment iTransferResultDialogFragment) {
            iTransferResultDialogFragment.showData(this.result);
        }

        ShowDataCommand(TransferResult transferResult) {
            super("showData", AddToEndSingleStrategy.class);
            this.result = transferResult;
        }
    }

    /**
     * The operation type is kept so a view that attaches later still shows the latest success
     * state.
     */
    public class ShowSuccessCommand extends ViewCommand<ITransferResultDialogFragment> {
        public final TransferOperationType operation;

        @Override
        public void apply(ITransferResultDialogFragment iTransferResultDialogFragment) {
            iTransferResultDialogFragment.showSuccess(this.operation);
        }

        ShowSuccessCommand(TransferOperationType transferOperationType) {
            super("showSuccess", AddToEndSingleStrategy.class);
            this.operation = transferOperationType;
        }
    }

    /**
     * OneExecutionStateStrategy removes the command once it is applied, so a view that attaches
     * later does not see the session end again.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferResultDialogFragment> {
        @Override
        public void apply(ITransferResultDialogFragment iTransferResultDialogFragment) {
            iTransferResultDialogFragment.showSessionEnd();
        }

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }
    }
}
