/*
 * Queues showSessionEnd, the only call the sum-info dialog receives, and forwards it to every
 * attached view. The command is one-execution. If no dialog is attached it waits in viewCommands
 * until one attaches. Once delivered it is dropped, so a recreated dialog is not told a second
 * time that the session ended.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IInstallmentSumInfoDialogFragment$$State extends MvpViewState<IInstallmentSumInfoDialogFragment> implements IInstallmentSumInfoDialogFragment {

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IInstallmentSumInfoDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IInstallmentSumInfoDialogFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentSumInfoDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }

    }

}
