/*
 * Queues and relays commands for the transfer confirmation fragment view under two strategies.
 * Details, action loading state and transfer error use AddToEndSingleStrategy: each new call
 * replaces the earlier queued command with the same tag and stays in the queue, so the latest of
 * each is replayed whenever a view reattaches. Navigation actions and session end use
 * OneExecutionStateStrategy and run once, either live or on the next attach if no view was
 * present. Every method queues its command first, forwards the call to each attached view, and
 * then reports it applied.
 */
package ru.drarerex.bank.ui.transfer.card2card.confirm;

import org.jetbrains.annotations.NotNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.bank.model.TransferP2PDetails;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferCard2CardConfirmFragment$$State extends MvpViewState<ITransferCard2CardConfirmFragment> implements ITransferCard2CardConfirmFragment {

    @Override
    public void makeNavigationAction(@NotNull TransferCard2CardNavigation action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Queued before the view check so that an action issued while detached is kept and
        // delivered once on reattach.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardConfirmFragment view : views) {
            view.makeNavigationAction(action);
        }

        // Removes the delivered action from the queue, which keeps a navigation step from being
        // repeated on a later reattach.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showActionLoadingState(@NotNull LoadingState loadingState) {
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(loadingState);
        // Replaces any earlier queued loading-state command, so at most one loading state is kept
        // and the most recent one is restored.
        viewCommands.beforeApply(showActionLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardConfirmFragment view : views) {
            view.showActionLoadingState(loadingState);
        }

        viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardConfirmFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showTransferDetails(@NotNull TransferP2PDetails details) {
        ShowTransferDetailsCommand showTransferDetailsCommand = new ShowTransferDetailsCommand(details);
        // Only the latest details survive in the queue, because any earlier showTransferDetails
        // command is dropped at this point.
        viewCommands.beforeApply(showTransferDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardConfirmFragment view : views) {
            view.showTransferDetails(details);
        }

        viewCommands.afterApply(showTransferDetailsCommand);
    }

    @Override
    public void showTransferError() {
        // Under AddToEndSingleStrategy the error stays queued after delivery and is applied again
        // on every later reattach; the other commands here use different tags and do not displace
        // it.
        ShowTransferErrorCommand showTransferErrorCommand = new ShowTransferErrorCommand();
        viewCommands.beforeApply(showTransferErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardConfirmFragment view : views) {
            view.showTransferError();
        }

        viewCommands.afterApply(showTransferErrorCommand);
    }

    public class ShowTransferDetailsCommand extends ViewCommand<ITransferCard2CardConfirmFragment> {
        @NotNull
        public final TransferP2PDetails details;

        ShowTransferDetailsCommand(@NotNull TransferP2PDetails details) {
            // AddToEndSingleStrategy compares this tag when dropping the older command, so each
            // method needs its own distinct tag.
            super("showTransferDetails", AddToEndSingleStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardConfirmFragment mvpView) {
            mvpView.showTransferDetails(details);
        }
    }

    public class ShowActionLoadingStateCommand extends ViewCommand<ITransferCard2CardConfirmFragment> {
        @NotNull
        public final LoadingState loadingState;

        ShowActionLoadingStateCommand(@NotNull LoadingState loadingState) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardConfirmFragment mvpView) {
            mvpView.showActionLoadingState(loadingState);
        }
    }

    /**
     * Has no fields, so each replay repeats the same error call.
     */
    public class ShowTransferErrorCommand extends ViewCommand<ITransferCard2CardConfirmFragment> {
        ShowTransferErrorCommand() {
            super("showTransferError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(@NotNull ITransferCard2CardConfirmFragment mvpView) {
            mvpView.showTransferError();
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ITransferCard2CardConfirmFragment> {
        @NotNull
        public final TransferCard2CardNavigation action;

        MakeNavigationActionCommand(@NotNull TransferCard2CardNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(@NotNull ITransferCard2CardConfirmFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITransferCard2CardConfirmFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NotNull ITransferCard2CardConfirmFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
