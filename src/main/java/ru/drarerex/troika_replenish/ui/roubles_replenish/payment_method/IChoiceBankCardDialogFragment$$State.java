/*
 * Stands between the presenter and the card-choice view. Each interface call becomes a command
 * that is recorded in viewCommands, passed to every attached view, and then handed back to
 * viewCommands. The command is recorded before the hasNotView check, so calls made while no view
 * is attached are kept and applied once a view attaches.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.TroikaReplenishBankCard;

public class IChoiceBankCardDialogFragment$$State extends MvpViewState<IChoiceBankCardDialogFragment> implements IChoiceBankCardDialogFragment {
    public class ProcessResultCommand extends ViewCommand<IChoiceBankCardDialogFragment> {
        public final String id;

        ProcessResultCommand(String id) {
            // With OneExecutionStateStrategy the command is dropped once it has been applied. A
            // result is therefore delivered once and is not replayed after the view is recreated.
            // If no view is attached, the command waits until one attaches.
            super("processResult", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(IChoiceBankCardDialogFragment viewImpl) {
            viewImpl.processResult(this.id);
        }
    }

    @Override
    public void processResult(String bankCardId) {
        ProcessResultCommand processResultCommand = new ProcessResultCommand(bankCardId);
        this.viewCommands.beforeApply(processResultCommand);
        if (this.hasNotView()) {
            return;
        }

        for (IChoiceBankCardDialogFragment view : this.views) {
            view.processResult(bankCardId);
        }

        this.viewCommands.afterApply(processResultCommand);
    }

    public class ShowDataCommand extends ViewCommand<IChoiceBankCardDialogFragment> {
        public final List<TroikaReplenishBankCard> cards;
        public final String bankCardId;

        ShowDataCommand(List<TroikaReplenishBankCard> cards, String bankCardId) {
            // AddToEndSingleStrategy keeps only the newest showData command, so a view that
            // attaches again gets the latest cards and selection.
            super("showData", AddToEndSingleStrategy.class);
            this.cards = cards;
            this.bankCardId = bankCardId;
        }

        @Override
        public void apply(IChoiceBankCardDialogFragment viewImpl) {
            viewImpl.showData(this.cards, this.bankCardId);
        }
    }

    @Override
    public void showData(List<TroikaReplenishBankCard> cards, String bankCardId) {
        ShowDataCommand showDataCommand = new ShowDataCommand(cards, bankCardId);
        this.viewCommands.beforeApply(showDataCommand);
        if (this.hasNotView()) {
            return;
        }

        for (IChoiceBankCardDialogFragment view : this.views) {
            view.showData(cards, bankCardId);
        }

        this.viewCommands.afterApply(showDataCommand);
    }
}
