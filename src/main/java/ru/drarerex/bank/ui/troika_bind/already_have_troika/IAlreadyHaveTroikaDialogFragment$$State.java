/*
 * Stands between the presenter and any attached IAlreadyHaveTroikaDialogFragment views. Each call
 * is recorded as a command and forwarded to every attached view. Every method first hands its
 * command to viewCommands.beforeApply so the command's strategy can store it. It then returns
 * early when no view is attached, and otherwise calls each view directly and finishes with
 * afterApply. The stored commands are what a view attached later is brought up to date with.
 */
package ru.drarerex.bank.ui.troika_bind.already_have_troika;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.BankTroikaBindingNextStepModal;

public class IAlreadyHaveTroikaDialogFragment$$State extends MvpViewState<IAlreadyHaveTroikaDialogFragment> implements IAlreadyHaveTroikaDialogFragment {
    @Override
    public void showData(BankTroikaBindingNextStepModal data) {
        ViewCommand command = new ShowDataCommand(data);
        // beforeApply runs before the hasNotView check, so a call made while no view is attached
        // is still kept for replay under its strategy.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IAlreadyHaveTroikaDialogFragment view : views) {
            view.showData(data);
        }

        // afterApply lets the strategy drop commands that should run only once, such as those
        // under OneExecutionStateStrategy.
        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionEnd() {
        ViewCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IAlreadyHaveTroikaDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(String transactionId) {
        ViewCommand command = new ShowSuccessCommand(transactionId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IAlreadyHaveTroikaDialogFragment view : views) {
            view.showSuccess(transactionId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showData with the stored modal. AddToEndSingleStrategy keeps only the newest command
     * tagged showData, so a reattached view sees the latest data only.
     */
    public class ShowDataCommand extends ViewCommand<IAlreadyHaveTroikaDialogFragment> {
        public final BankTroikaBindingNextStepModal modal;

        ShowDataCommand(BankTroikaBindingNextStepModal modal) {
            super("showData", AddToEndSingleStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IAlreadyHaveTroikaDialogFragment mvpView) {
            mvpView.showData(modal);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<IAlreadyHaveTroikaDialogFragment> {
        /**
         * Holds the transaction id given to showSuccess, and passes it back when the command is
         * replayed.
         */
        public final String strategy;

        ShowSuccessCommand(String strategy) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.strategy = strategy;
        }

        @Override
        public void apply(IAlreadyHaveTroikaDialogFragment mvpView) {
            mvpView.showSuccess(strategy);
        }
    }

    /**
     * Carries no arguments and runs once, so the session-end prompt is not repeated when a view
     * reattaches after it has run.
     */
    public class ShowSessionEndCommand extends ViewCommand<IAlreadyHaveTroikaDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAlreadyHaveTroikaDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
