/*
 * Stands in for the transfer bank chooser view, turning each method call into a queued command and
 * forwarding it to every attached view. Each method queues its command with beforeApply before
 * checking hasNotView, so a call made while no view is attached is kept and replayed on attach;
 * afterApply runs only after delivery. The bank list, clear-button availability and metadata
 * loading state use AddToEndSingleStrategy, so the queue holds only the newest of each and a
 * reattached view gets the current picture. Success and session end use OneExecutionStateStrategy
 * and are delivered once.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.BankItem;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferBankChooserActivity$$State extends MvpViewState<ITransferBankChooserActivity> implements ITransferBankChooserActivity {

    @Override
    public void showBanks(List<BankItem> bankItems, boolean emptySourceBanks) {
        // The command stores the caller's list reference rather than a copy, so any change made to
        // that list after this call also appears when the command is replayed.
        ShowBanksCommand showBanksCommand = new ShowBanksCommand(bankItems, emptySourceBanks);
        viewCommands.beforeApply(showBanksCommand);

        if (hasNotView()) return;
        for (ITransferBankChooserActivity view : this.views) {
            view.showBanks(bankItems, emptySourceBanks);
        }
        viewCommands.afterApply(showBanksCommand);
    }

    @Override
    public void showClearAvailability(boolean showClearAvailability) {
        ShowClearAvailabilityCommand showClearAvailabilityCommand = new ShowClearAvailabilityCommand(showClearAvailability);
        // A newer clear-availability command replaces the queued one, so only the last boolean is
        // restored to a view that attaches later.
        viewCommands.beforeApply(showClearAvailabilityCommand);

        if (hasNotView()) return;
        for (ITransferBankChooserActivity view : this.views) {
            view.showClearAvailability(showClearAvailability);
        }
        viewCommands.afterApply(showClearAvailabilityCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        // The loading state is queued even with no view attached, so a view attaching mid-load
        // receives the most recent state instead of a blank screen.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;
        for (ITransferBankChooserActivity view : this.views) {
            view.showMetadataLoadingState(loadingState);
        }
        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;
        for (ITransferBankChooserActivity view : this.views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSuccess(Bank bank) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(bank);
        // A success reported while detached stays queued until a view attaches, and is then
        // applied once and removed.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) return;
        for (ITransferBankChooserActivity view : this.views) {
            view.showSuccess(bank);
        }
        // afterApply comes after the loop, so the one-execution strategy removes the command only
        // once it has reached the attached views.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowClearAvailabilityCommand extends ViewCommand<ITransferBankChooserActivity> {
        public final boolean isAvailable;

        ShowClearAvailabilityCommand(boolean showClearAvailability) {
            super("showClearAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = showClearAvailability;
        }

        @Override
        public void apply(ITransferBankChooserActivity mvpView) {
            mvpView.showClearAvailability(isAvailable);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITransferBankChooserActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferBankChooserActivity mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowBanksCommand extends ViewCommand<ITransferBankChooserActivity> {
        public final List<BankItem> items;
        public final boolean isSourceEmpty;

        ShowBanksCommand(List<BankItem> bankItems, boolean emptySourceBanks) {
            // The list and the empty-source flag share one command, so a replay never pairs a bank
            // list with a flag from a different call.
            super("showBanks", AddToEndSingleStrategy.class);
            this.items = bankItems;
            this.isSourceEmpty = emptySourceBanks;
        }

        @Override
        public void apply(ITransferBankChooserActivity mvpView) {
            mvpView.showBanks(items, isSourceEmpty);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<ITransferBankChooserActivity> {
        public final Bank bank;

        ShowSuccessCommand(Bank bank) {
            // OneExecutionStateStrategy removes the command after it is applied, so a recreated
            // view is not told again about a bank that was already chosen.
            super("showSuccess", OneExecutionStateStrategy.class);
            this.bank = bank;
        }

        @Override
        public void apply(ITransferBankChooserActivity mvpView) {
            mvpView.showSuccess(bank);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITransferBankChooserActivity> {
        ShowSessionEndCommand() {
            // The session-end command is one-execution as well, so it is delivered once and not
            // repeated when the view is recreated.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferBankChooserActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }

}
