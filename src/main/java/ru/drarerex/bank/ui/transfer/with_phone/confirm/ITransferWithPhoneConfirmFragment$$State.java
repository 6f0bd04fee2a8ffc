/*
 * Moxy view state for the phone transfer confirm screen. Each call becomes a command that is
 * queued under its strategy and passed to every attached view, or kept for replay when no view is
 * attached. Transfer details, the action loading state and the transfer error are each kept as the
 * latest of their kind, so a recreated view is redrawn to match. Navigation and session end are
 * delivered once. Every public method follows the same order: build the command, call beforeApply,
 * check hasNotView, pass the call to the views, then call afterApply.
 */
package ru.drarerex.bank.ui.transfer.with_phone.confirm;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferWithPhoneConfirmDetails;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferWithPhoneConfirmFragment$$State extends MvpViewState<ITransferWithPhoneConfirmFragment> implements ITransferWithPhoneConfirmFragment {
    @Override
    public void makeNavigationAction(TransferWithPhoneNavigation transferWithPhoneNavigation) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(transferWithPhoneNavigation);
        // If no view is attached, the navigation command waits in the queue and is applied once
        // when a view attaches, so the action is neither lost nor repeated.
        viewCommands.beforeApply(makeNavigationActionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneConfirmFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().makeNavigationAction(transferWithPhoneNavigation);
        }
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showActionLoadingState(LoadingState loadingState, String errorMessage) {
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(loadingState, errorMessage);
        // Queuing before the attach check means a view that attaches later still sees the latest
        // loading state and message.
        viewCommands.beforeApply(showActionLoadingStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneConfirmFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showActionLoadingState(loadingState, errorMessage);
        }
        // For AddToEndSingleStrategy, afterApply leaves the command in the queue so it can be
        // replayed.
        viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        // Session end is queued one-shot, so it reaches a view once even if no view is attached at
        // the time of the call.
        viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneConfirmFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showTransferDetails(TransferWithPhoneConfirmDetails transferWithPhoneConfirmDetails) {
        ShowTransferDetailsCommand showTransferDetailsCommand = new ShowTransferDetailsCommand(transferWithPhoneConfirmDetails);
        // Queuing the details replaces any earlier details command, so a recreated view shows only
        // the newest details.
        viewCommands.beforeApply(showTransferDetailsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneConfirmFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showTransferDetails(transferWithPhoneConfirmDetails);
        }
        viewCommands.afterApply(showTransferDetailsCommand);
    }

    @Override
    public void showTransferError() {
        // The command takes no arguments, so every error command is alike, and replacing the
        // earlier one keeps at most one in the queue.
        ShowTransferErrorCommand showTransferErrorCommand = new ShowTransferErrorCommand();
        viewCommands.beforeApply(showTransferErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneConfirmFragment> it = views.iterator();
        while (it.hasNext()) {
            it.next().showTransferError();
        }
        viewCommands.afterApply(showTransferErrorCommand);
    }

    /**
     * Removed once applied, so the same navigation is not triggered again when the view is
     * recreated.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferWithPhoneConfirmFragment> {
        public final TransferWithPhoneNavigation action;

        @Override
        public void apply(ITransferWithPhoneConfirmFragment iTransferWithPhoneConfirmFragment) {
            iTransferWithPhoneConfirmFragment.makeNavigationAction(this.action);
        }

        MakeNavigationActionCommand(TransferWithPhoneNavigation transferWithPhoneNavigation) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = transferWithPhoneNavigation;
        }
    }

    public class ShowTransferDetailsCommand extends ViewCommand<ITransferWithPhoneConfirmFragment> {
        public final TransferWithPhoneConfirmDetails details;

        @Override
        public void apply(ITransferWithPhoneConfirmFragment iTransferWithPhoneConfirmFragment) {
            iTransferWithPhoneConfirmFragment.showTransferDetails(this.details);
        }

        ShowTransferDetailsCommand(TransferWithPhoneConfirmDetails transferWithPhoneConfirmDetails) {
            super("showTransferDetails", AddToEndSingleStrategy.class);
            this.details = transferWithPhoneConfirmDetails;
        }
    }

    /**
     * Both values are stored together, so a replay restores the state and its message as one pair,
     * and a newer call replaces both.
     */
    public class ShowActionLoadingStateCommand extends ViewCommand<ITransferWithPhoneConfirmFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        @Override
        public void apply(ITransferWithPhoneConfirmFragment iTransferWithPhoneConfirmFragment) {
            iTransferWithPhoneConfirmFragment.showActionLoadingState(this.loadingState, this.errorMessage);
        }

        ShowActionLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Unlike session end, this command stays queued after delivery, so a view that attaches later
     * shows the error again.
     */
    public class ShowTransferErrorCommand extends ViewCommand<ITransferWithPhoneConfirmFragment> {
        @Override
        public void apply(ITransferWithPhoneConfirmFragment iTransferWithPhoneConfirmFragment) {
            iTransferWithPhoneConfirmFragment.showTransferError();
        }

        ShowTransferErrorCommand() {
            super("showTransferError", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Removed once applied, so the session end is shown once.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferWithPhoneConfirmFragment> {
        @Override
        public void apply(ITransferWithPhoneConfirmFragment iTransferWithPhoneConfirmFragment) {
            iTransferWithPhoneConfirmFragment.showSessionEnd();
        }

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }
    }
}
