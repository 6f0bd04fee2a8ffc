/*
 * Queues the purchases dialog's calls in viewCommands and forwards them to every attached view.
 * showData is kept as its latest value, so a recreated dialog is handed the last list again.
 * showSessionEnd is dropped once delivered.
 */
package ru.drarerex.bank.ui.main_screens.installment.purchases;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.InstallmentPurchase;

public class IInstallmentPurchasesDialogFragment$$State extends MvpViewState<IInstallmentPurchasesDialogFragment> implements IInstallmentPurchasesDialogFragment {

    @Override
    public void showData(List<InstallmentPurchase> operations) {
        ShowDataCommand showDataCommand = new ShowDataCommand(operations);
        // The command is queued before the view check, so a list sent while no dialog is attached
        // is shown when one attaches.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentPurchasesDialogFragment view : views) {
            view.showData(operations);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IInstallmentPurchasesDialogFragment> {

        /**
         * This is the same list object the caller passed. Replay shows its contents as they are at
         * replay time.
         */
        public final List<InstallmentPurchase> operations;

        ShowDataCommand(List<InstallmentPurchase> operations) {
            // Add-to-end-single: sending lists A then B leaves only B queued, so a reattached
            // dialog is shown B once, not A and then B.
            super("showData", AddToEndSingleStrategy.class);
            this.operations = operations;
        }

        @Override
        public void apply(IInstallmentPurchasesDialogFragment mvpView) {
            mvpView.showData(operations);
        }

    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentPurchasesDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentPurchasesDialogFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentPurchasesDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }

    }

}
